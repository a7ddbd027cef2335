/*
 * Handles a tap on one class item of NR13_XQBJActivity. It flips the item's select2 flag, then
 * either drops the item's view from the list or redraws the item's status, and finally asks the
 * activity to rebuild its flow tags.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.module.review.entitys.CourseMyClass;

class ClassItemClickListener implements View.OnClickListener {
    final NR13_XQBJActivity activity;
    private final CourseMyClass courseClass;
    private final LinearLayout classLayout;
    private final View classView;
    private final LinearLayout emptyLayout;
    private final TextView statusText;
    private final ImageView checkIcon;

    ClassItemClickListener(NR13_XQBJActivity activity, CourseMyClass courseClass, LinearLayout classLayout, View classView, LinearLayout emptyLayout, TextView statusText, ImageView checkIcon) {
        this.activity = activity;
        this.courseClass = courseClass;
        this.classLayout = classLayout;
        this.classView = classView;
        this.emptyLayout = emptyLayout;
        this.statusText = statusText;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View v) {
        courseClass.setSelect2(!courseClass.isSelect2());
        // While the activity's allSelected flag is off, a tap removes the row; once the last row
        // is gone, the empty layout takes the list's place.
        if (!activity.allSelected) {
            classLayout.removeView(classView);
            if (classLayout.getChildCount() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                classLayout.setVisibility(View.GONE);
            } else {
                classLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            // With allSelected on, the row stays and only its status text and check icon follow
            // the new flag.
            activity.updateSelectState(courseClass.isSelect2(), statusText, checkIcon);
        }
        activity.showFlowTags();
    }
}
