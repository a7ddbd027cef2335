/*
 * Click handler that registers the host activity with the app session and then opens the integral
 * task screen.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

//开始任务监听器
class OpenTaskListener implements View.OnClickListener {
    /**外部类对象*/
    final I02_integralDetails details;

    OpenTaskListener(I02_integralDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.appSession.addActivity(details.hostActivity);
        details.startActivity(new Intent(details.hostActivity,I03_integralTask.class));
    }
}
