/*
 * Opens NQ16_MyQuesDbActivity with the boolean extra isVip set to true; the intent is built on the
 * host activity's context but started from VA03_TabSubjectListActivity itself.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ16_MyQuesDbActivity;

class OpenVipDbClickListener implements View.OnClickListener {
    final VA03_TabSubjectListActivity activity;

    OpenVipDbClickListener(VA03_TabSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.hostActivity, NQ16_MyQuesDbActivity.class).putExtra("isVip", true));
    }
}
