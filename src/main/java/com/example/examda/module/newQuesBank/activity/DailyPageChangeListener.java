/*
 * Keeps the daily exercise pager and its two rows of tabs in step. Selecting a page clicks the
 * date and weekday tabs at the same index. The first scroll after the activity sets isPagerSyncing
 * posts a one-time tab scroll.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
* 切换监听
* 
*/
class DailyPageChangeListener implements ViewPager.OnPageChangeListener {
	final NQ10_DailyExerciseActivity activity;

	DailyPageChangeListener(NQ10_DailyExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The flag is cleared before posting, so only one ScrollTabsRunnable is queued each time
		// the activity sets it.
		if (activity.isPagerSyncing) {
			activity.isPagerSyncing = false;
			activity.handler.post(new ScrollTabsRunnable(this));
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The guard keeps position within the date tabs; weekdayGroup needs at least as many children
		// as dateGroup.
		if (activity.dateGroup != null
				&& activity.dateGroup.getChildCount() > position) {
			((RadioButton) activity.dateGroup.getChildAt(position)).performClick();
			((RadioButton) activity.weekdayGroup.getChildAt(position))
					.performClick();
		}
	}
}
