/*
 * Closes the popup and, for a logged-in user, opens the dialog activity with request code 1;
 * otherwise it opens the login screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ReplyOrLoginListener implements View.OnClickListener {
    final NQ23_QuestionNoteDetActivity activity;
    private final PopupWindow pwMyPopWindow;

    ReplyOrLoginListener(NQ23_QuestionNoteDetActivity activity, PopupWindow pwMyPopWindow) {
        this.activity = activity;
        this.pwMyPopWindow = pwMyPopWindow;
    }

    @Override
    public void onClick(View view) {
        this.pwMyPopWindow.dismiss();
        if (!activity.appSession.isNotLoggedIn(activity.hostActivity)) {
            // The dialog is started for a result, so its outcome comes back to this activity under
            // request code 1.
            activity.startActivityForResult(new Intent(activity.hostActivity, NQ26_DialogActivity.class), 1);
        } else {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        }
    }
}
