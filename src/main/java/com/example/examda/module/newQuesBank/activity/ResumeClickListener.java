/*
 * Reloads the paper from the server on click, but only when md5 holds a non-empty value; a null or
 * empty md5 makes the click do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ResumeClickListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    ResumeClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.md5 != null && activity.md5.length() > 0) {
            activity.loadRemotePaper();
        }
    }
}
