/*
 * Handles a tap on the daily record panel that ShakeLoadTask builds. When the session says login
 * is needed, it shows a two-button dialog: confirm starts the exam anyway, and the other button
 * opens the login screen. Otherwise it starts NQ04_NewExActivity directly with the daily id and
 * exam flag 3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class DailyItemClickListener implements View.OnClickListener {
    private final String dailyId;
    final ShakeLoadTask task;

    DailyItemClickListener(ShakeLoadTask task, String dailyId) {
        this.task = task;
        this.dailyId = dailyId;
    }

    @Override
    public void onClick(View view) {
        if (task.activity.appSession.needsLogin(task.activity.hostActivity)) {
            DialogHelper.showTwoButtonResDefault(task.activity.hostActivity, R.string.common_dialog_title,
                    task.activity.getString(R.string.daily_item_click_listener_dialog_message), R.string.daily_item_click_listener_dialog_button, R.string.daily_item_click_listener_dialog_button_2,
                    new DailyConfirmClickListener(this, dailyId),
                    new LoginRedirectClickListener2(this));

        } else {
            // This builds the same intent as DailyConfirmClickListener, so both paths open the
            // exam the same way.
            Intent examIntent = new Intent(task.activity.hostActivity, NQ04_NewExActivity.class);
            examIntent.putExtra("dailyId", dailyId);
            examIntent.putExtra("examFlag", 3);
            task.activity.startActivity(examIntent);
        }
    }
}
