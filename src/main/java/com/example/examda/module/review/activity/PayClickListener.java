/*
 * On tap, opens customer service through ShareHelper. It passes 1, the pay_click_listener_text
 * string and the activity's orderId, with null as the last argument.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class PayClickListener implements View.OnClickListener {
    final R24_MyOrderdetailActivity activity;

    PayClickListener(R24_MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(R.string.pay_click_listener_text), this.activity.orderId, null);
    }
}
