package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

/**
 * Opens customer service through ShareHelper with a fixed message string.
 */
class WeChatShareClickListener implements View.OnClickListener {
    final VA02_NewOpenVipListActivity activity;

    WeChatShareClickListener(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(2131232082), null, null);
    }
}
