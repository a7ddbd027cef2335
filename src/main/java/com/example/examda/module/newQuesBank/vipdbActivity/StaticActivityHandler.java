/*
 * Any message, whatever its content, sets the static VA03_TabSubjectListActivity.currentActivity
 * to the activity this handler was built with.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Handler;
import android.os.Message;

class StaticActivityHandler extends Handler {
    final VA03_TabSubjectListActivity activity;

    StaticActivityHandler(VA03_TabSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        VA03_TabSubjectListActivity.currentActivity = activity;
    }
}
