/*
 * Handles the offline list's select-all button by checking every item in
 * D01_OfflineCachingActivity's adapter, or unchecking them all once none is left unchecked.
 */
package com.example.examda.module.down.activity;

import android.view.View;

/**
 * 全选监听器
 */
class SelectAllClickListener implements View.OnClickListener {
	final D01_OfflineCachingActivity activity;

	SelectAllClickListener(D01_OfflineCachingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 如果有未选中项，那么全部选中；否则全部取消
		activity.adapter.setAllChecked(activity.adapter.hasUncheckedItems());
	}
	
}
