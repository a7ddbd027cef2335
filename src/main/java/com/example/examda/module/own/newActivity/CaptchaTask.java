/*
 * Async task tied to a VerifyClickListener; when it completes, it asks the listener's fragment to
 * request a verification code, which first runs the fragment's phone check.
 */
package com.example.examda.module.own.newActivity;

import android.content.Context;

import com.example.examda.module.common.task.AsyncTaskBase;

class CaptchaTask extends AsyncTaskBase {

	final VerifyClickListener parentListener;

	CaptchaTask(VerifyClickListener listener, Context ctx) {
		super(ctx);
		parentListener = listener;
	}

	@Override
	public void onProgress(int index) {

	}

	@Override
	public void onComplete() {
		parentListener.owner.requestCode();
	}
}
