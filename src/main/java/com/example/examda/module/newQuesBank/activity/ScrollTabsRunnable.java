/*
 * Posted by DailyPageChangeListener, it scrolls the date strip to its right end and sets the
 * seventh weekday tab's text size to 16, so weekdayGroup needs at least seven children.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

class ScrollTabsRunnable implements Runnable {
	final DailyPageChangeListener owner;

	ScrollTabsRunnable(DailyPageChangeListener owenr) {
		this.owner = owenr;
	}

	@Override
	public void run() {
		owner.activity.dateScrollView.fullScroll(View.FOCUS_RIGHT);
		((RadioButton) owner.activity.weekdayGroup.getChildAt(6))
				.setTextSize(16);
	}
}
