package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.DialogHelper;

/**
 * Opens login when logged out; otherwise asks for confirmation before logging out.
 */
class LoginClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    LoginClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.appSession.isLoggedOut(this.activity.hostActivity)) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
            // Return so a logged-out user never sees the logout dialog.
            return;
        }
        DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, 2131230890, this.activity.getString(2131230991), 2131230893, 2131230892, null, new LogoutDialogListener(this));
    }
}
