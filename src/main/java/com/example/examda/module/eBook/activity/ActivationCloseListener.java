/*
 * Closes the activation screen. If a code was activated while the screen was open, it first sets
 * the session's needRefresh flag so that a later check of that flag sees the change.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ActivationCloseListener implements OnClickListener {
	final EB05_EBookActivationActivity activity;

	ActivationCloseListener (EB05_EBookActivationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.activated) {
			activity.appSession.needRefresh = true;
		}
		activity.finish();
	}
}
