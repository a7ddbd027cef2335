/*
 * Handles clicks for the chapter filter screen; only the start-answer button acts.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class FilterClickListener implements View.OnClickListener {

    final NQ03_ChapterFilterActivity activity;


    FilterClickListener(NQ03_ChapterFilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_chapter_startanswer:
                // When the session requires a login, the login screen opens instead of loading
                // questions. Otherwise loadQuestions runs with the selectedCount chosen in the
                // count group.
                if (activity.appSession.isLoginRequired(activity.hostActivity)) {
                    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
                } else {
                    activity.loadQuestions(activity.selectedCount);
                }
                break;
            default:
                break;
        }
    }
}
