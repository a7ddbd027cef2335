/*
 * On click, hands the open-VIP screen's hostActivity to a new ShareHelper's callPhone; the
 * activity serves only as that context.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class WeChatLaunchButtonClickListener implements View.OnClickListener {
    final VA02_NewOpenVipListActivity activity;

    WeChatLaunchButtonClickListener(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ShareHelper().callPhone(this.activity.hostActivity);
    }
}
