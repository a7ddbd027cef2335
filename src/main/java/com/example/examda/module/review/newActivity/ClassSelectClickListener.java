/*
 * On tap, toggles a class's select2 flag, recolours its status text and makes the activity refresh
 * its list.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.entitys.CourseMyClass;

class ClassSelectClickListener implements View.OnClickListener {
    final NR13_XQBJActivity activity;
    private final CourseMyClass courseClass;
    private final TextView statusText;

    ClassSelectClickListener(NR13_XQBJActivity activity, CourseMyClass courseClass, TextView statusText) {
        this.activity = activity;
        this.courseClass = courseClass;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View v) {
        // The colour is picked from the flag before it flips: a selected class turns dark blue as
        // it becomes unselected, and an unselected one turns weak white.
        if (courseClass.isSelect2()) {
            activity.setTextColorWithTouch(statusText, R.color.dark_blue);
        } else {
            activity.setTextColorWithTouch(statusText, R.color.dark_weak_white);
        }
        courseClass.setSelect2(!courseClass.isSelect2());
        activity.refreshList();
    }
}
