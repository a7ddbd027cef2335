/*
 * Moves the offline subject screen's indicator and pager to the checked tab, using the RadioGroup
 * checked id directly as the page index.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final NQ12_OfflineSubjectActivity activity;

	TabCheckListener(NQ12_OfflineSubjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		activity.moveIndicator(checkId);
		activity.viewPager.setCurrentItem(checkId);
	}
}
