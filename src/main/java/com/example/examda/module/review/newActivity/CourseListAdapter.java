package com.example.examda.module.review.newActivity;

import com.example.examda.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.review.entitys.CourseFavorites;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the favorites list; getCourses hands out the live list, so callers that change it must
 * notify the adapter.
 */
class CourseListAdapter extends BaseAdapter {
    final NR08_CourseCollectionActivity activity;
    private Context context;
    private List<CourseFavorites> courseList;

    /**
     * The context is cast to Activity in getView, so it has to be an Activity.
     */
    public CourseListAdapter(NR08_CourseCollectionActivity nr08_coursecollectionactivity, Context context1) {
        activity = nr08_coursecollectionactivity;
        context = context1;
        courseList = new ArrayList();
    }

    public List<CourseFavorites> getCourses() {
        return courseList;
    }

    /**
     * Keeps the given list as is rather than a copy, so later changes to it show in the list.
     */
    public void setCourses(List<CourseFavorites> list) {
        courseList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return courseList.get(i);
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int i, View view, ViewGroup viewgroup) {
        CourseViewHolder courseviewholder;
        // Rows are recycled, with the view holder kept in the tag so the child views are looked up
        // only once per row.
        if (view == null) {
            view = ((Activity)context).getLayoutInflater().inflate(R.layout.course_list_adapter_view, null);
            courseviewholder = new CourseViewHolder(this, view);
            view.setTag(courseviewholder);
        } else {
            courseviewholder = (CourseViewHolder)view.getTag();
        }
        CourseFavorites coursefavorites = courseList.get(i);
        ImageLoader.displayImage(coursefavorites.getCoverpic(), courseviewholder.cover, Integer.valueOf(R.drawable.imformation_moren_advertisement));
        courseviewholder.title.setText(coursefavorites.getMyClassName());
        courseviewholder.rating.setRating(coursefavorites.getStar());
        // The study count is followed by a localized suffix string, for example 120 plus the
        // suffix.
        courseviewholder.studyCount.setText(String.valueOf(coursefavorites.getStudyCount()) + activity.getString(R.string.course_list_adapter_text));
        // A new listener is bound each time so a recycled row opens the course now shown in it,
        // not the one shown before.
        CourseItemClickListener courseitemclicklistener = new CourseItemClickListener(this, coursefavorites);
        courseviewholder.cover.setOnClickListener(courseitemclicklistener);
        courseviewholder.title.setOnClickListener(courseitemclicklistener);
        return view;
    }
}
