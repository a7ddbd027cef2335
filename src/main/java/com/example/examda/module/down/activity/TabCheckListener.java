/*
 * Forwards each newly checked tab id from the radio group to D04_CachePublicActivity.selectTab,
 * which swaps the embedded screen.
 */
package com.example.examda.module.down.activity;

import android.widget.RadioGroup;

/**
 * 选项卡选择监听器
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final D04_CachePublicActivity activity;

	TabCheckListener(D04_CachePublicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectTab(checkedId);	
	}
	
}
