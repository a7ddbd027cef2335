/*
 * On the result screen's back button, resets the shared app session and then runs normal back
 * handling, so the session is cleared before the screen leaves.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ResultBackListener implements View.OnClickListener {
    final NQ06_QuesResultActivity activity;

    ResultBackListener(NQ06_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appSession.reset();
        activity.onBackPressed();
    }
}
