/*
 * Toggles the special page's collected state from the share dialog. While loaded is false it adds
 * the collection (type 2), or opens login when the session needs it; otherwise it cancels (type
 * 3).
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.ImageTextCallback;

class ShareViewListener implements ImageTextCallback {
	final ShareClickListener listener;

	ShareViewListener(ShareClickListener shareClickListener) {
		this.listener = shareClickListener;
	}

	@Override
	public void onSelected(ImageView icon, TextView marker) {
		if (!this.listener.activity.loaded) {
			if (!this.listener.activity.appSession
					.needLogin(this.listener.activity.hostActivity)) {
				// SpecialPageHandler sets loaded on a type 2 success and clears it on type 3, so
				// the next tap takes the other branch.
				this.listener.activity.networkManager.startRequest(2,
						this.listener.activity.dataCallback);
			} else {
				this.listener.activity
						.startActivity(new Intent(
								this.listener.activity.hostActivity,
								NO01_UserLoginActivity.class));
			}
		} else {
			this.listener.activity.networkManager.startRequest(3,
					this.listener.activity.dataCallback);
		}
	}
}
