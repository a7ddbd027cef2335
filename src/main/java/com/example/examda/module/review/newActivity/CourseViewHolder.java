/*
 * Holds the four child views of one course_list_adapter_view row. They are looked up once when the
 * row is inflated, and CourseListAdapter keeps the holder in the row's tag so later binds reuse
 * them.
 */
package com.example.examda.module.review.newActivity;

import com.example.examda.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CourseViewHolder {
    public ImageView cover;
    public RatingBar rating;
    public TextView studyCount;
    public TextView title;
    final CourseListAdapter adapter;

    /**
     * view must be an inflated course_list_adapter_view, because each lookup below expects that
     * layout's ids.
     */
    public CourseViewHolder(CourseListAdapter adapter, View view) {
        this.adapter = adapter;
        cover = (ImageView)view.findViewById(R.id.course_view_holder_cover);
        title = (TextView)view.findViewById(R.id.course_view_holder_title);
        rating = (RatingBar)view.findViewById(R.id.course_view_holder_rating);
        studyCount = (TextView)view.findViewById(R.id.course_view_holder_study_count);
    }
}
