/*
 * Saves the push switch state and starts or stops the push service to match: PushManager is
 * initialized when the switch turns on and stopped when it turns off.
 */
package com.example.examda.module.own.activity;

import android.widget.CompoundButton;

import com.example.examda.manager.UserSession;
import com.igexin.sdk.PushManager;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final O05_SettingsActivity activity;

    PushSwitchListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserSession.getInstance(this.activity.hostActivity).setPushEnabled(isChecked);
        if (isChecked) {
            PushManager.getInstance().initialize(this.activity.hostActivity);
        } else {
            PushManager.getInstance().stopService(this.activity.hostActivity);
        }
    }
}
