/*
 * Opens ShareHelper's customer-service share with type 1, the shared text resource and myClassId,
 * even when that id is 0. ShareCourseClickListener uses the course id in that case.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

/**
 * 分享点击监听
 */
class ShareClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    ShareClickListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(R.string.share_click_listener_text), null, activity.myClassId);
    }
}
