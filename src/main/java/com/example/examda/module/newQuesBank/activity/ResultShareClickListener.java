/*
 * Builds share content for the result report and opens the default share dialog, using the
 * session's user and current class.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.application.CrashApplication;
import com.example.examda.wxapi.ShareHelper;

/** 结果页分享按钮点击监听 */
class ResultShareClickListener implements View.OnClickListener {
    final VA07_QuesResultActivity activity;

    ResultShareClickListener(VA07_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A user who must log in shares with an empty userId in the link.
        String uid = activity.appSession.needsLogin(activity.hostActivity)
                ? ""
                : activity.appSession.getUserInfo(activity.hostActivity).getUserId();
        String shareUrl = new ApiConfig().urlVipShareReport
                + "?md5=" + activity.examLogId + "&userId=" + uid;
        String shareTitle = activity.getString(R.string.result_share_title);
        String[] shareContents = activity.getResources()
                .getStringArray(R.array.result_share_content);
        // Math.random is in [0,1), so the index runs from 0 to length-1; with 4 entries, 0.6 gives
        // 2.4, cast to 2.
        String shareInfo = shareContents[(int) (Math.random() * shareContents.length)];
        // The chosen entry is a format string filled with the current class's name.
        shareInfo = String.format(shareInfo,
                activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassCname());
        String shareImageUrl = new ApiConfig().urlVipShareImage;
        // The session's name and imageUrl fields are set just before the dialog opens.
        activity.appSession.name = "406";
        activity.appSession.imageUrl = "分享做题结果页";
        new ShareHelper().showShareDialogDefault(activity.hostActivity,
                shareTitle, shareInfo, shareUrl, shareImageUrl);
    }
}
