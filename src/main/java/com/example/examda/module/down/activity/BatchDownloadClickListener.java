/*
 * Deletes each checked class in D01_OfflineCachingActivity's adapter from OfflineDbHelper by class
 * id and teacher id, then refreshes the activity so the list reloads and edit mode ends.
 */
package com.example.examda.module.down.activity;

import android.view.View;

import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.ClassItem;

/**
 * 批量删除所选课程的监听器
 */
class BatchDownloadClickListener implements View.OnClickListener {
	final D01_OfflineCachingActivity activity;
	
	BatchDownloadClickListener(D01_OfflineCachingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		for(ClassItem item : activity.adapter.getItems()) {
			if(item.isChecked()) {
				OfflineDbHelper.getInstance(activity.hostActivity).deleteOfflineMyClass(item.getClassId(), item.getTeacherId());
			}
		}
		activity.refresh();
	}
	
}
