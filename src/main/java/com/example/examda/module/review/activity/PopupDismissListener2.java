/*
 * When the activity's popup closes, the adapter is told to redraw so the rows reflect any change
 * made while it was open.
 */
package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final R07_CourseEvaluationActivity activity;

    PopupDismissListener2(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
