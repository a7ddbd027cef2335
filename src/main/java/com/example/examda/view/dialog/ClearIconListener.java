/*
 * Cancel handler for the download-points dialog: it clears the shared checkbox image reference in
 * DownloadPointsDialogs, then dismisses the dialog it was given.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class ClearIconListener implements View.OnClickListener {

	private final Dialog dialog;

	ClearIconListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DownloadPointsDialogs.icon = null;
		dialog.dismiss();
	}
}
