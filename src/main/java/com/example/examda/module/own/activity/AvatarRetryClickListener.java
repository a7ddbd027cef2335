/*
 * OK handler of the avatar upload error dialog. For a guest session it shows a login toast and
 * closes the personal center; otherwise it takes no action of its own.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class AvatarRetryClickListener implements android.view.View.OnClickListener {
	final AvatarUploadTask owner;

    AvatarRetryClickListener(AvatarUploadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.activity.appSession.isGuest(owner.activity.hostActivity)) {
			ToastUtil.show(owner.activity.hostActivity, R.string.tm_sync_payments_login);
			owner.activity.finish();
		}
	}
}
