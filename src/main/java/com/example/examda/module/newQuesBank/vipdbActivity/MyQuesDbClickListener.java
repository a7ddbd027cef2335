/*
 * Opens the my-question-bank screen from the vip question list with the extra isVip set to true.
 * Before starting it, it calls the session's refreshVip on the host activity.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ16_MyQuesDbActivity;

/**
 * Listener: open my question bank
 */
class MyQuesDbClickListener implements View.OnClickListener {

    final VA01_VipQuesListActivity activity;

    MyQuesDbClickListener(VA01_VipQuesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appSession.refreshVip(activity.hostActivity);
        activity.startActivity(
                new Intent(activity.hostActivity, NQ16_MyQuesDbActivity.class)
                        .putExtra("isVip", true));
    }
}
