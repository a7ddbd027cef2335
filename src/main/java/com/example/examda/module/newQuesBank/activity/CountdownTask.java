package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import java.util.TimerTask;

/** Countdown TimerTask — posts a tick to the timer handler, then blocks while the timer is paused */
class CountdownTask extends TimerTask {

    final NQ09_NewExamActivity activity;

    CountdownTask(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each run posts a single tick (what = 1) to timerHandler for the UI thread to handle.
        Message msg = Message.obtain(activity.timerHandler);
        msg.what = 1;
        msg.sendToTarget();
        // The loop sleeps at least once and keeps sleeping while paused, which holds up the Timer
        // thread and every later tick.
        do {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        } while (activity.isBackFromResult);
    }
}
