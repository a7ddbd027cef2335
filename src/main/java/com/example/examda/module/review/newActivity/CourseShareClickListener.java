/*
 * Share button handler on the course details screen. It splits the current url into play info with
 * getPlayInfo, sets the two session fields and opens the share dialog. Entries 5, 6, 8 and 7 go
 * where CourseMenuItemClickListener passes the name, explanation, study URL and cover.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class CourseShareClickListener
    implements android.view.View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    CourseShareClickListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击分享监听函数
     */
    @Override
    public void onClick(View view) {
        // playInfo must hold at least nine entries, since index 8 is read.
        String[] playInfo = activity.getPlayInfo(activity.url);

        activity.appSession.name = "300";
        activity.appSession.imageUrl = "讲课程板块分享到各大微博，微信平台等";
        new ShareHelper().showShareDialogDefault(activity.hostActivity, playInfo[5], playInfo[6], playInfo[8], playInfo[7]);
    }
}
