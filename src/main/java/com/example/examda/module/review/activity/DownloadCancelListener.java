/*
 * Cancel button of the download-all prompt. It still calls syncDownloads, but passes false instead
 * of true.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class DownloadCancelListener implements View.OnClickListener {

	private final DownloadAllClickListener listener;

	DownloadCancelListener(DownloadAllClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.activity.syncDownloads(false);
	}
}
