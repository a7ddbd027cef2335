/*
 * Opens the screen activity for the current course, passing the course id and entries 1 and 2 of
 * the current play info.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

/**
 * 打开屏幕投射页面
 */
class OpenScreenClickListener2 implements View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    OpenScreenClickListener2(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.hostActivity, NR11_ScreenActivity.class);
        String[] urlParts = activity.getPlayInfo(activity.url);
        intent.putExtra("myclassid", activity.courseId);
        intent.putExtra("myclassid2", urlParts[1]);
        intent.putExtra("teacherid", urlParts[2]);
        // The result returns to the activity's onActivityResult with request code 1011.
        activity.startActivityForResult(intent, 1011);
    }
}
