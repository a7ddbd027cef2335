/*
 * Passes the id of the newly checked radio button directly to EB06_DirMarGroupActivity.selectTab,
 * which does the tab switching; the group argument is not used.
 */
package com.example.examda.module.eBook.activity;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class TabSwitchListener implements OnCheckedChangeListener{
	final EB06_DirMarGroupActivity activity;

	TabSwitchListener(EB06_DirMarGroupActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 处理 tab 选取事件
		activity.selectTab(checkedId);
	}
}
