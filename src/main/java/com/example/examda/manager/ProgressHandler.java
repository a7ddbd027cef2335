/*
 * Runs on the thread that owns the handler and turns DownloadThread messages into UI updates:
 * progress, install on completion, or an error dialog with a retry action.
 */
package com.example.examda.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class ProgressHandler extends Handler {
	private final ProgressBar progressBar;
	private final TextView progressText;
	final UpdatePrompt owner;

	ProgressHandler(UpdatePrompt owner, ProgressBar progressBar, TextView progressText) {
		this.owner = owner;
		this.progressBar = progressBar;
		this.progressText = progressText;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			progressBar.setProgress(msg.arg1);
			// Values above 100 show as 100% in the text, while the bar itself gets the raw value.
			if (msg.arg1 > 100) {
				progressText.setText("100%");
				return;
			} else {
				progressText.setText(String.valueOf(msg.arg1) + "%");
				return;
			}
		case 2:
			// Install runs before dismiss, and installApk itself logs out once the install intent
			// has started.
			owner.installApk(owner.context, owner.apkPath);
			owner.dialog.dismiss();
			return;
		case 3:
			owner.dialog.dismiss();
			DialogHelper.showOneButtonRes(owner.context, R.string.common_dialog_title, (String) msg.obj, R.string.common_dialog_button, new RetryClickListener(this));
			return;
		default:
			return;
		}
	}
}
