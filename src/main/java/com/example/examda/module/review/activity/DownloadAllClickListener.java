/*
 * Handles the download-all button. If any course in any chapter is already downloading or
 * downloaded, it asks the user first. Otherwise it calls syncDownloads(false) at once.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.view.dialog.DialogHelper;

class DownloadAllClickListener implements View.OnClickListener {
	
	final R18_DlgTriggerEditActivity activity;

	DownloadAllClickListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		boolean exists = false;
		
		outter_for:
		
		for (CourseDetail chapter : activity.adapter.getCourseList()) {
			
			for (CourseDetail course : chapter.getData()) {
				
				if (course.isDowning() || course.isDownOk()) {
					
					exists = true;
					
					// The labelled break leaves both loops on the first match, since one busy
					// course is enough to trigger the prompt.
					break outter_for;
				}
			}
		}
		
		// 已有下载中或已下载的课程时先询问
		if (exists) {
			
			// Confirm calls syncDownloads(true), and cancel still proceeds with
			// syncDownloads(false).
			DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.common_dialog_title, activity.getString(R.string.download_all_click_listener_dialog_message), R.string.download_all_click_listener_dialog_button, R.string.no05_modify_bind_activity_button, new DownloadConfirmListener(this), new DownloadCancelListener(this));
			
		} else {
			
			activity.syncDownloads(false);
		}
	}
}
