/*
 * Opens the default share dialog on each click, using the order title and share text string
 * resources and null for the last two arguments; a new ShareHelper is made every time.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

/**
 * 我的订单分享Listener
 * 
 */
class MyOrdersShareListener implements View.OnClickListener {
    final R14_MyOrdersActivity activity;

    MyOrdersShareListener(R14_MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper helper = new ShareHelper();
        helper.showShareDialogDefault(activity.hostActivity,
                activity.getString(R.string.review_order),
                activity.getString(R.string.my_orders_share_listener_text),
                null, null);

    }
}
