/*
 * Stores the notification switch state in UserSession on each change; the code that reads that
 * setting decides what it does.
 */
package com.example.examda.module.own.activity;

import android.widget.CompoundButton;

import com.example.examda.manager.UserSession;

class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final O05_SettingsActivity activity;

    NotificationSwitchListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserSession.getInstance(this.activity.hostActivity).setNotificationEnabled(isChecked);
    }
}
