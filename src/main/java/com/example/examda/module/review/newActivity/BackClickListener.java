/*
 * Makes the back button run the activity's onBackPressed, the same handling the system Back key
 * triggers.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

/**
 * 返回按钮点击监听
 */
class BackClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    BackClickListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
