/*
 * Timer task that lowers the activity's countdown by one on each run and posts what=1 to
 * timerHandler, which updates the skip button or navigates on.
 */
package com.example.examda.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	CountdownTask(E01_AccessActivity activity) {
		this.activity = activity;
	}

	final E01_AccessActivity activity;

	@Override
	public void run() {
		activity.countdown--;
		Message message = new Message();
		message.what = 1;
		activity.timerHandler.sendMessage(message);
	}
}
