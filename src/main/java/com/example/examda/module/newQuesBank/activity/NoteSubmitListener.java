/*
 * Closes the note popup and, for a logged-in user, starts task 6, which deletes the selected note;
 * otherwise it opens the login screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class NoteSubmitListener implements View.OnClickListener {
    final NQ23_QuestionNoteDetActivity activity;
    private final PopupWindow pwMyPopWindow;

    NoteSubmitListener(NQ23_QuestionNoteDetActivity activity, PopupWindow pwMyPopWindow) {
        this.activity = activity;
        this.pwMyPopWindow = pwMyPopWindow;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed first in both branches, so it is gone before the delete or the
        // login screen starts.
        this.pwMyPopWindow.dismiss();
        if (!activity.appSession.isNotLoggedIn(activity.hostActivity)) {
            activity.networkManager.startTask(6, activity.callback);
        } else {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        }
    }
}
