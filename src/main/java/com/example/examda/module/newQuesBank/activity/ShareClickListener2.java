/*
 * Share button handler that stores report figures in the activity's session fields. It then posts
 * to Weibo through ShareHelper with a randomly chosen image and a report link.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.api.ApiConfig;
import com.example.examda.module.newQuesBank.entitys.ExamReportBean;
import com.example.examda.wxapi.ShareHelper;

class ShareClickListener2 implements View.OnClickListener{
    final Q27_AssesShareActivity activity;
    private final ExamReportBean report;
    private final String shareText;
    private final String[] shareImages;

    ShareClickListener2(Q27_AssesShareActivity activity, ExamReportBean report, String shareText, String[] shareImages){
        this.activity = activity;
        this.report = report;
        this.shareText = shareText;
        this.shareImages = shareImages;
    }
    public void onClick(View v) {
        // 借用会话字段传递分享数据
        activity.appSession.name = "407";
        // name and imageUrl are set on every click. The report figures are written only when a
        // report exists.
        activity.appSession.imageUrl = "";
        if (report != null) {
            activity.appSession.phone = report.getExamSum();
            // phone为练习题数
            activity.appSession.email = report.getRightRate() + "";
            // email为练习正确率
            activity.appSession.avatarUrl = report.getUserExamTopAvg();
        }
        ShareHelper shareHelper = new ShareHelper();
        // The image index is a random 0 to 9 taken modulo the array length, so with three images a
        // draw of 7 picks index 1. shareImages must not be empty. The link fills urlReportShare
        // with the report's user id and class id.
        shareHelper.shareToWeibo(activity.hostActivity, shareText,
                shareImages[(int) (Math.random() * 10) % shareImages.length], String.format(
                        new ApiConfig().urlReportShare, report.getUserId(),
                        report.getClassId()),
                activity.getWeiBoMessage(report));
    }
}
