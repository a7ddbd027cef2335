/*
 * Reacts to the reminder switch by saving the new state to the user session first. Turning it on
 * shows the time layout and schedules the alarm. Turning it off asks for confirmation in a
 * two-button dialog.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.examda.R;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;

class RemindCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ER04_ExaminationRemind remind;
    private final View container;
    private final CheckBox checkBox;
    RemindCheckedChangeListener(ER04_ExaminationRemind remind, View container, CheckBox checkBox) {
        this.remind = remind;
        this.container = container;
        this.checkBox = checkBox;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserSession.getInstance(remind.hostActivity).setRemindEnabled(isChecked);
        if (isChecked) {
            container.setVisibility(View.VISIBLE);
            remind.saveAndScheduleReminder();
        } else {
            // At this point the switch already reads off and the session already stores false. One
            // button re-checks the switch through RemindCheckBoxResetListener; the other hides the
            // layout and cancels the alarm.
            DialogHelper.showTwoButtonResDefault(
                    remind.hostActivity,
                    R.string.examination_rminde,
                    remind.getString(R.string.remind_time_alarm_cancel_message),
                    R.string.common_dialog_button_2,
                    R.string.common_dialog_button,
                    new RemindCheckBoxResetListener(this, checkBox),
                    new RemindCancelAlarmListener(this, container));
        }
    }
}
