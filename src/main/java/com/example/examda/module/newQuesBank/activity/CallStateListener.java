/*
 * Pauses the exam screen's audio while a call rings or is active, and resumes it when the line is
 * idle again. Any other state value only reaches the superclass call.
 */
package com.example.examda.module.newQuesBank.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/** Phone-state listener — pauses audio during calls and resumes it when idle */
class CallStateListener extends PhoneStateListener {

    final NQ09_NewExamActivity activity;

    CallStateListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                activity.resumeAudio();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                activity.pauseAudio();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                activity.pauseAudio();
                break;
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
