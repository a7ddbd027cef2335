/*
 * Checks a note and sends it when the save button is tapped.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

class NoteSaveClickListener implements View.OnClickListener {
    final NR14_MeidiaNoteActivity activity;
    NoteSaveClickListener(NR14_MeidiaNoteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // The trimmed text is kept in noteTime before the check, because the submit request reads
        // that field.
        activity.noteTime = activity.content.getText().toString().trim();
        if (activity.noteTime.equals("") || activity.noteTime == null) {
            ToastUtil.showToast(activity.hostActivity, activity.getResources().getString(R.string.empty_note_input));
        } else {
            // Empty input only shows a toast; a user who must log in goes to the login screen, and
            // anyone else starts the save request with type 1.
            if (activity.appSession.needLogin(activity.hostActivity))
                activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
            else
                activity.networkManager.execute(1, activity.networkCallback);
        }
    }
}
