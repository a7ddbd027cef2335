/*
 * Logs a share event with the analytics agent and opens the share dialog for the result report.
 * The link is the report URL with the intent's md5 extra as id, the text is a random entry from a
 * string array, and the image is chosen by accuracy. Two session fields are set just before the
 * dialog opens.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.wxapi.ShareHelper;
import com.umeng.analytics.MobclickAgent;

class ResultShareListener implements View.OnClickListener {
    final NQ06_QuesResultActivity activity;

    ResultShareListener(NQ06_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity.hostActivity, "exam_f_share");

        String shareUrl = new ApiConfig().urlShareReport + "?id=" + activity.getIntent().getStringExtra("md5");
        String shareTitle = activity.getString(R.string.label_share_result_title);
        String[] array_public_text = activity.getResources().getStringArray(R.array.array_public_text);
        // pick a random share text
        String shareText = array_public_text[(int) (Math.random() * array_public_text.length)];
        String imgUrl;
        // Accuracy below 21 picks the come-on image, 21 up to below 80 the fighting image, and 80
        // or more the winner image; e.g. 50 gives fighting.
        if (activity.accuracy < 21d) {
            imgUrl = new ApiConfig().urlShareComeOnImage;
        } else if (activity.accuracy < 80d && activity.accuracy >= 21d) {
            imgUrl = new ApiConfig().urlShareFightingImage;
        } else {
            imgUrl = new ApiConfig().urlShareWinnerImage;
        }

        // Written before showShareDialogDefault runs, so the values are already on the session
        // when the dialog opens.
        activity.appSession.name = "406";
        activity.appSession.imageUrl = "\u5206\u4eab\u505a\u9898\u7ed3\u679c\u9875";
        new ShareHelper().showShareDialogDefault(activity.hostActivity, shareTitle, shareText, shareUrl, imgUrl);
    }
}
