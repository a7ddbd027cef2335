/*
 * Confirm button of the download-all prompt. It calls syncDownloads with true, where the cancel
 * button passes false.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class DownloadConfirmListener implements View.OnClickListener {
	private final DownloadAllClickListener listener;

	DownloadConfirmListener(DownloadAllClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.activity.syncDownloads(true);
	}
}
