/*
 * On click, calls a new ShareHelper's openCustomerService with the host activity, the fixed value
 * 1, the button text resource and two null arguments.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class WeChatShareButtonClickListener implements View.OnClickListener {
    final VA02_NewOpenVipListActivity activity;

    WeChatShareButtonClickListener(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(R.string.we_chat_share_button_click_listener_text), null, null);
    }
}
