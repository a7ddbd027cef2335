/*
 * Click handler that opens the integral recharge screen from the details screen.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

//开始充值监听器
class OpenRechargeListener implements View.OnClickListener {
    /**外部类对象*/
    final I02_integralDetails details;

    OpenRechargeListener(I02_integralDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.startActivity(new Intent(details.hostActivity, I01_integralRecharge.class));
    }
}
