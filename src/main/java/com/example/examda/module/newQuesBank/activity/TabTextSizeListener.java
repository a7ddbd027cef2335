/*
 * Handles a weekday tab being checked in the daily exercise screen. It sets the weekday tabs' text
 * size and clicks the date tab at the same index, so both tab rows stay in step.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabTextSizeListener implements RadioGroup.OnCheckedChangeListener {
	final NQ10_DailyExerciseActivity activity;

	TabTextSizeListener(NQ10_DailyExerciseActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is treated as a child index; a value out of range does nothing.
		if (activity.weekdayGroup.getChildAt(checkedId) != null) {
			for (int i = 0; i < activity.weekdayGroup.getChildCount(); i++) {
				// Only the matching index also clicks the date tab; every weekday tab, matched or
				// not, gets size 14.
				if (checkedId == i) {
					((RadioButton) activity.weekdayGroup.getChildAt(i))
							.setTextSize(14);
					((RadioButton) activity.dateGroup.getChildAt(i))
							.performClick();
					continue;
				}
				((RadioButton) activity.weekdayGroup.getChildAt(i))
						.setTextSize(14);
			}
		}
	}
}
