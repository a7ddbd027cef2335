/*
 * Switches the orders screen's tab to whichever radio button becomes checked, passing its view id
 * straight to showTab.
 */
package com.example.examda.module.review.activity;

import android.widget.RadioGroup;

/**
 * 我的订单--订单状态切换监听器
 * 
 */
class MyOrdersCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final R14_MyOrdersActivity activity;

    MyOrdersCheckedListener(R14_MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.showTab(checkedId);
    }
}
