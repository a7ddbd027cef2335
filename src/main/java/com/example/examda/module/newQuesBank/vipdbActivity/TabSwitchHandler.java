/*
 * Lets a posted message pick the page: msg.what is the index handed to the view pager.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Handler;
import android.os.Message;

//
//接收message，设置当前项
//
class TabSwitchHandler extends Handler {
    final VA03_TabSubjectListActivity activity;

    TabSwitchHandler(VA03_TabSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(msg.what);
    }
}
