/*
 * On each dispatched message, this handler launches a DownloadTask with its flag before the normal
 * message handling.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;

import com.bravoza.library.methods.networking.HttpRequest;

class DownloadHandler extends Handler {
	final R18_DlgTriggerEditActivity activity;

	private final boolean finishOnDone;

	DownloadHandler(R18_DlgTriggerEditActivity activity, boolean finishOnDone) {
		this.activity = activity;
        this.finishOnDone = finishOnDone;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// finishOnDone is passed to DownloadTask as its includeDownloaded argument.
		new HttpRequest().execute(1,new DownloadTask(this,finishOnDone));
		super.dispatchMessage(msg);
	}
}
