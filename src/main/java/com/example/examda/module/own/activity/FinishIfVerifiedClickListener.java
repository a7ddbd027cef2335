/*
 * Reached through a GenderUpdateTask's activity. It shows a toast and closes the gender screen
 * only when the session is a guest; for a signed-in user the click does nothing.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class FinishIfVerifiedClickListener implements View.OnClickListener {
    final GenderUpdateTask owner;

    FinishIfVerifiedClickListener(GenderUpdateTask task) {
        owner = task;
    }

    @Override
    public void onClick(View view) {
        if (owner.activity.appSession.isGuest(owner.activity.hostActivity)) {
            ToastUtil.showToastById(owner.activity.hostActivity, R.string.common_toast);
            owner.activity.finish();
        }
    }
}
