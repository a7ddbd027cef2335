/*
 * Attached to one button of the disable dialog. Re-checking the switch fires
 * RemindCheckedChangeListener again, which stores enabled and reschedules the alarm.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;
import android.widget.CheckBox;

class RemindCheckBoxResetListener implements View.OnClickListener {
    final RemindCheckedChangeListener listener;
    private final CheckBox checkBox;
    RemindCheckBoxResetListener(RemindCheckedChangeListener listener, CheckBox checkBox) {
        this.listener = listener;
        this.checkBox = checkBox;
    }
    @Override
    public void onClick(View v) {
        checkBox.setChecked(true);
    }
}
