/*
 * Caches the views of one learning-record row, found once when StudylogAdapter inflates it.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class StudylogViewHolder {
    final NR15_LearningRecordActvity activity;

    public StudylogViewHolder(NR15_LearningRecordActvity activity, View rootView) {
        this.activity = activity;
        // rootView is the nr15_record_item child, not the inflated view itself, and the item click
        // listener is attached to it.
        this.rootView = rootView.findViewById(R.id.nr15_record_item);
        this.topDivider = rootView.findViewById(R.id.divider_top);
        // Field names don't match the ids: titleText shows the add time, className sits in
        // course_progress_hint and subjectText in course_name, as StudylogAdapter fills them.
        this.titleText = (TextView) rootView.findViewById(R.id.course_title);
        this.coverImage = (ImageView) rootView.findViewById(R.id.course_logo);
        this.className = (TextView) rootView.findViewById(R.id.course_progress_hint);
        this.playTimeText = (TextView) rootView.findViewById(R.id.course_time);
        this.subjectText = (TextView) rootView.findViewById(R.id.course_name);
        this.selectCheckBox = (CheckBox) rootView.findViewById(R.id.data_list_delete_image);
        this.statusIcon = (ImageView) rootView.findViewById(R.id.course_view);
    }

    public View rootView;
    public View topDivider;
    public CheckBox selectCheckBox;
    public TextView titleText;
    public ImageView coverImage;
    public TextView className;
    public TextView playTimeText;
    public TextView subjectText;
    public ImageView statusIcon;
}
