/*
 * List adapter for the favourites screen. It holds a list of CourseFavorites, reuses row views
 * through CourseViewHolder tags, and binds each row's cover, name, star rating and study count.
 * setCourses swaps the whole list and redraws. getCourses hands out the live list, so callers such
 * as CourseRemoveCallback can edit it and then call notifyDataSetChanged themselves.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.review.entitys.CourseFavorites;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class CourseListAdapter extends BaseAdapter {
    final NR08_CourseCollectionActivity activity;
    private Context context;
    private List<CourseFavorites> courseList;

    public CourseListAdapter(NR08_CourseCollectionActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        // The list starts empty, so getCount returns 0 before the first load.
        courseList = new ArrayList();
    }

    /**
     * Returns the adapter's own list rather than a copy. Edits appear on screen only after
     * notifyDataSetChanged.
     */
    public List<CourseFavorites> getCourses() {
        return courseList;
    }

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
    public View getView(int i, View view, ViewGroup parent) {
        CourseViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder kept in its tag
        // avoids repeating the findViewById lookups.
        if (view == null) {
            // context is cast to Activity to reach its layout inflater, so the adapter must be
            // built with an Activity.
            view = ((Activity)context).getLayoutInflater().inflate(R.layout.course_list_adapter_view, null);
            holder = new CourseViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (CourseViewHolder)view.getTag();
        }
        CourseFavorites favorites = courseList.get(i);
        ImageLoader.displayImage(favorites.getCoverpic(), holder.cover, Integer.valueOf(R.drawable.imformation_moren_advertisement));
        holder.title.setText(favorites.getMyClassName());
        holder.rating.setRating(favorites.getStar());
        // The study count is shown as the number followed by a localized suffix string.
        holder.studyCount.setText(String.valueOf(favorites.getStudyCount()) + activity.getString(R.string.course_list_adapter_text));
        // A fresh listener bound to this row's item is attached on every bind, so a recycled view
        // never keeps an earlier row's course. Only the cover and title respond to taps.
        CourseItemClickListener clickListener = new CourseItemClickListener(this, favorites);
        holder.cover.setOnClickListener(clickListener);
        holder.title.setOnClickListener(clickListener);
        return view;
    }
}
