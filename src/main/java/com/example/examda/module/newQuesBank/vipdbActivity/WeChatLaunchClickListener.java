/*
 * Same action as the launch button listener: a click creates a ShareHelper and calls callPhone
 * with the host activity.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class WeChatLaunchClickListener implements View.OnClickListener {
    final VA02_NewOpenVipListActivity activity;

    WeChatLaunchClickListener(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ShareHelper().callPhone(this.activity.hostActivity);
    }
}
