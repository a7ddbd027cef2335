/*
 * Matches the share button listener: a click calls ShareHelper's openCustomerService with the host
 * activity, 1, the same text resource and two nulls.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class WeChatShareClickListener implements View.OnClickListener {
    final VA02_NewOpenVipListActivity activity;

    WeChatShareClickListener(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(R.string.we_chat_share_button_click_listener_text), null, null);
    }
}
