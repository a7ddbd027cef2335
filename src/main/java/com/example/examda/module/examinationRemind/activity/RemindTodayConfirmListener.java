/*
 * Asks for confirmation in a one-button dialog on the today's-reminder screen. Its OK button runs
 * RemindTodayOkListener, which moves the reminder one hour ahead and closes the screen.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class RemindTodayConfirmListener implements View.OnClickListener {
    final ER03_RemindTodayActivity activity;
    RemindTodayConfirmListener(ER03_RemindTodayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.showOneButtonRes(activity.hostActivity,
                R.string.common_dialog_title,
                activity.getResources().getString(R.string.remind_today_title),
                R.string.i_ok,
                new RemindTodayOkListener(this));
    }
}
