/*
 * Each run takes 60 off the activity's countdown and shows the new value, e.g. 150 shows 90, then
 * 30. Once the value is below 60, the run hides the event-time row and removes tickRunnable from
 * the handler.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.R;

class CountdownRunnable implements Runnable {
	final P01_ShoppingListActivity activity;

	CountdownRunnable(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdownMillis < 60) {
			activity.findViewById(R.id.rlEventTime).setVisibility(View.GONE);
			activity.handler.removeCallbacks(activity.tickRunnable);
		} else {
			activity.countdownMillis = activity.countdownMillis - 60;
			activity.showCountdownText(activity.countdownMillis + "");
		}
	}
}
