/*
 * Asks the server whether the class's courses can be downloaded, with a loading dialog shown
 * meanwhile. On failure it shows the server's message in a one-button dialog, and that button
 * backs out of the screen. Success does nothing here.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CourseListTask extends NetworkCallback {
	
	final R18_DlgTriggerEditActivity activity;
	
	CourseListTask(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Any dialog still showing from an earlier request is dismissed before the field is
		// replaced, so it is not left on screen.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
	}

	@Override
	public void onFinish() {
		activity.loadingDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		return new ReviewApi().checkDownload(activity.hostActivity,
				activity.courseDetail.getMyClassId());
	}

	@Override
	public void onSuccess(Message msg) {}

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.common_dialog_title, (String) msg.obj, R.string.common_dialog_button, new BackPressedListener(this));
	}
}
