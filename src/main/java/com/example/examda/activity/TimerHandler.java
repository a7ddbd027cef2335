package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.R;

/**
 * Handler for countdown ticks; message code 1 comes from CountdownTask.
 */
class TimerHandler extends Handler {
	TimerHandler(E01_AccessActivity activity) {
		this.activity = activity;
	}

	final E01_AccessActivity activity;

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			E01_AccessActivity e = activity;
			if (e.countdown > 0) {
				e.skipButton.setText(activity.getString(R.string.pre_count_down) + e.countdown);
			} else {
				// At zero or below, the timer stops and the activity moves on.
				e.countdownTimer.cancel();
				e.navigateNext();
			}
			break;
		default:
			break;
		}
	}
}
