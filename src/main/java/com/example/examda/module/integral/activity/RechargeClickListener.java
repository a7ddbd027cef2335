/*
 * Click handler for the recharge button: when an option is selected it sends request flag 2
 * through the screen's network manager, and otherwise it shows a prompt toast.
 */
package com.example.examda.module.integral.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

//充值按钮点击监听器
class RechargeClickListener implements View.OnClickListener {
    /**外部类对象*/
    final I01_integralRecharge recharge;

    RechargeClickListener(I01_integralRecharge recharge)
    {
        this.recharge = recharge;
    }

    @Override
    public void onClick(View v) {
        // selectedIndex -1 means no option has been picked yet.
        if (recharge.selectedIndex!=-1)
        {
            recharge.networkManager.request(2,recharge.requestCallback);
        }
        else
        {
            ToastUtil.showToast(recharge.hostActivity,recharge.getResources().getString(R.string.recharge_click_listener_toast));
        }
    }
}
