/*
 * Handles countdown ticks: each what=1 message shows pre_count_down plus the remaining count on
 * the skip button. When the count is zero or less, it cancels the timer and navigates on. Other
 * message codes are ignored.
 */
package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.R;

class TimerHandler extends Handler {
	TimerHandler(E01_AccessActivity activity) {
		this.activity = activity;
	}

	final E01_AccessActivity activity;

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (activity.countdown > 0) {
				activity.skipButton.setText(activity.getString(R.string.pre_count_down) + activity.countdown);
			} else {
				activity.countdownTimer.cancel();
				activity.navigateNext();
			}
			break;
		default:
			break;
		}
	}
}
