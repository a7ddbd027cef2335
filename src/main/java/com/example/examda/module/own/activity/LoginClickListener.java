/*
 * When appSession reports a logged-out user, the click opens NO01_UserLoginActivity. Otherwise it
 * shows a confirmation dialog whose listener is LogoutDialogListener.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.DialogHelper;

class LoginClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    LoginClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.appSession.isLoggedOut(this.activity.hostActivity)) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
            // Returns early so that a logged-out user never sees the logout dialog.
            return;
        }
        DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.common_dialog_title, this.activity.getString(R.string.login_click_listener_dialog_message), R.string.common_dialog_button_2, R.string.common_dialog_button, null, new LogoutDialogListener(this));
    }
}
