/*
 * Second step of the avatar change. After the upload returns an image reference, it sends that
 * reference to the account API as the new avatar. On success it stores the value on the session
 * user and redraws the personal center; on failure it reuses the upload task's error dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.bravoza.library.methods.networking.NetworkCallback;

class AvatarSaveTask extends NetworkCallback {
	final AvatarUploadTask owner;
	private final String content;

    AvatarSaveTask(AvatarUploadTask owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	@Override
	public void onFinish() {
		// AvatarUploadTask opens the loading dialog and has no onFinish, so the dialog stays up
		// across both requests until this point.
		if (owner.activity.loadingDialog != null) {
			owner.activity.loadingDialog.dismiss();
		}
	}

	@Override
	public Message doRequest() {
		return new AccountApi().updateAvatar(owner.activity.hostActivity, content);
	}

	@Override
	public void onSuccess(Message msg) {
		owner.activity.appSession.getUser(owner.activity.hostActivity).setHeadImage(content);
		// initViews and then refreshUserInfo redraw the screen after the session user has been
		// updated.
		owner.activity.initViews();
		owner.activity.refreshUserInfo();
	}

	@Override
	public void onFailure(Message msg) {
		owner.showRetryDialog();
	}
}
