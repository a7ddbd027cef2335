/*
 * WeChat row click handler. While bindWechat is false, it sets partyType 3, which TrdPartyBindTask
 * maps to WeChat, and calls onTrdPartyClick; once bound, a click only shows a toast.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class WechatBindClickListener implements View.OnClickListener {
    final O19_TrdPartyBindActivity activity;

    WechatBindClickListener(O19_TrdPartyBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.bindWechat) {
            this.activity.partyType = 3;
            this.activity.onTrdPartyClick();
            return;
        }
        ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.text_toast_bind_third_party));
    }
}
