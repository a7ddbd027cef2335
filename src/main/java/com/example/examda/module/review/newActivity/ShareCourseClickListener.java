/*
 * Opens ShareHelper's customer-service share with the shared text resource, using the class id, or
 * the course id when the class id is 0.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

/**
 * 分享课程点击监听
 */
class ShareCourseClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    ShareCourseClickListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String shareId = this.activity.myClassId;
        // myClassId 为 0 时改用课程 ID 分享
        if (Integer.valueOf(shareId) == 0){
            shareId = this.activity.courseId;
        }
        new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(R.string.share_click_listener_text), null, shareId);
    }
}
