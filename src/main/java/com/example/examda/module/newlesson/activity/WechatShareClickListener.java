/*
 * Click handler that opens customer service through a new ShareHelper, passing mode 1 and the
 * podium_wechat_number string, with the last two arguments null.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class WechatShareClickListener implements View.OnClickListener {
    final NL08_LessonHomeActivity activity;

    WechatShareClickListener(NL08_LessonHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.openCustomerService(activity.hostActivity, 1,
                activity.getString(R.string.podium_wechat_number), null, null);
    }
}
