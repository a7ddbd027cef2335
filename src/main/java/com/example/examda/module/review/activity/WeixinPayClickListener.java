/*
 * On tap, calls ShareHelper.callPhone with the host activity. No order data is passed, so the call
 * is the same for every order.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class WeixinPayClickListener implements View.OnClickListener {
    final R24_MyOrderdetailActivity activity;

    WeixinPayClickListener(R24_MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper().callPhone(this.activity.hostActivity);
    }
}
