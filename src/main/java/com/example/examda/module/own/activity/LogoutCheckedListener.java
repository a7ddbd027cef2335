/*
 * Asks for confirmation on every checkbox toggle. Confirming runs LogoutConfirmListener with the
 * new state, and cancelling runs LogoutCancelListener, which puts the box back.
 */
package com.example.examda.module.own.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class LogoutCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final O05_SettingsActivity activity;
    private final CheckBox checkBox;
    /**
     * Points at this listener so LogoutCancelListener can reattach it after resetting the box
     * silently.
     */
    CompoundButton.OnCheckedChangeListener changeListener = null;

    LogoutCheckedListener(O05_SettingsActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.changeListener = this;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The dialog is shown for a toggle in either direction, so each change must be confirmed.
        DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.common_dialog_title, this.activity.hostActivity.getResources().getString(R.string.logout_checked_listener_dialog_message), R.string.logout_checked_listener_dialog_button, R.string.common_dialog_button_2, new LogoutConfirmListener(this, isChecked), new LogoutCancelListener(this, this.checkBox, isChecked)).show();
    }
}
