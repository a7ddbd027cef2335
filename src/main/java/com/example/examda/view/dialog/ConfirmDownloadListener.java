/*
 * Confirm handler for the download-points dialog. It saves the checkbox state to the user session,
 * runs the caller's download listener if there is one, then clears the shared image reference and
 * dismisses the dialog.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.examda.manager.UserSession;

class ConfirmDownloadListener implements View.OnClickListener {

	private final View.OnClickListener listener;
	private final Context context;
	private final Dialog dialog;

	ConfirmDownloadListener(Context context, View.OnClickListener listener, Dialog dialog) {
		this.context = context;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The preference is written before the wrapped listener runs, so it is stored even if that
		// listener throws.
		UserSession.getInstance(context).setSkipPointsConfirm(DownloadPointsDialogs.iconSelected);
		
		if (listener != null) {
			listener.onClick(v);
		}
		
		DownloadPointsDialogs.icon = null;
		dialog.dismiss();
	}
}
