/*
 * Touch listener for the input area that queues message 1 on resultHandler while inputEdit is
 * visible.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {
    final AQ05_Ask_Details activity;

    InputTouchListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard is shown 10 ms later, after the touch is handled.
        if (this.activity.inputEdit.getVisibility() == View.VISIBLE) {
            this.activity.resultHandler.sendMessageDelayed(this.activity.resultHandler.obtainMessage(1), 10);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally, for
        // example by focusing the edit text.
        return false;
    }
}
