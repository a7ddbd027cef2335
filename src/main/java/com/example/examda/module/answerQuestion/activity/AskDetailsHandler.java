/*
 * Carries out keyboard and voice-panel changes for AQ05_Ask_Details by message code: 1 shows the
 * soft keyboard for inputEdit, 2 hides it using inputEdit's window token, and 3 hides voiceLayout.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AskDetailsHandler extends Handler {
    final AQ05_Ask_Details activity;

    AskDetailsHandler(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            this.activity.inputMethodManager.showSoftInput(this.activity.inputEdit, 0);
        } else if (msg.what == 2) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.inputEdit.getWindowToken(), 0);
        } else if (msg.what == 3) {
            this.activity.voiceLayout.setVisibility(View.GONE);
        }
    }
}
