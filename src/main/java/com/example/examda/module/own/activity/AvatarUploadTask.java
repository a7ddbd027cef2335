/*
 * First step of the avatar change. It uploads the chosen photo file through
 * AccountApi.uploadImages and, on success, runs AvatarSaveTask as request 1 with the returned
 * string. onStart stores a loading dialog on the activity, and this class never dismisses it on
 * success, so AvatarSaveTask.onFinish or showRetryDialog closes it.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;

class AvatarUploadTask extends NetworkCallback {
	final O09_PersonalCenterActivity activity;
	private final File file;

    AvatarUploadTask(O09_PersonalCenterActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onStart() {
		activity.loadingDialog = new LoadingDialog(activity.hostActivity, activity.getString(R.string.tm_upload), false);
	}

	/**
	 * Failure path shared by both avatar steps: it closes any loading dialog, then shows a
	 * one-button error dialog handled by AvatarRetryClickListener.
	 */
	final void showRetryDialog() {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		DialogHelper.showOneButtonRes(activity.hostActivity,
				R.string.tm_sync_payments_title,
				activity.getString(R.string.tm_upload_error),
				R.string.tm_ok,
				new AvatarRetryClickListener(this));
	}

	@Override
	public void onFailure(Message msg) {
		showRetryDialog();
	}

	@Override
	public void onSuccess(Message msg) {
		// The cast expects a String in msg.obj; any other type would throw ClassCastException
		// here.
		final String avatar = (String) msg.obj;
		new HttpRequest().execute(1, new AvatarSaveTask(this, avatar));
	}

	@Override
	public Message doRequest() {
		// uploadImages takes an array, so the single file is wrapped in a one-element array.
		File[] files = new File[]{file};
		return new AccountApi().uploadImages(activity.hostActivity, files);
	}

}
