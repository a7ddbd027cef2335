/*
 * Flips D01_OfflineCachingActivity's edit mode on each click, shows or hides its edit bar, and
 * unchecks every item when edit mode is left.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * 编辑栏切换监听接口类
 */
class EditToggleListener implements View.OnClickListener {
	final D01_OfflineCachingActivity activity;
	
	EditToggleListener(D01_OfflineCachingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 点击事件
		activity.editMode = !activity.editMode;
		activity.updateEditBar();
		
		if(activity.editMode == false) {
			// 退出编辑模式时取消所有已选
			activity.adapter.setAllChecked(false);
		}
	}
	
}
