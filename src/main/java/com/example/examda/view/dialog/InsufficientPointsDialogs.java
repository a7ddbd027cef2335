/*
 * Shows a bottom-styled dialog that tells the user their points are too low to download. Two
 * buttons just close it; the third closes it and then runs the caller's get-points listener. The
 * dialog is returned so callers can keep or dismiss it.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class InsufficientPointsDialogs {

	public static Dialog showInsufficientPointsDialog(Context context,
			View.OnClickListener getPointsListener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.insufficient_points_dialogs_dialog, null);
		Dialog dialog = new Dialog(context, R.style.DialogStyleBottom);
		dialog.setContentView(dialogView);
		// Touching outside does nothing, but the back key still cancels the dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		// The layout reuses the download dialog's points-text id for its message field.
		TextView remindText = (TextView) dialogView.findViewById(R.id.d030_points_text);

		remindText.setText("您的积分已不足，无法下载");

		dialogView.findViewById(R.id.d030_cancel_btn)
				.setOnClickListener(new DismissIfShownListener(dialog));

		// The second button behaves exactly like the cancel button: it only dismisses.
		dialogView.findViewById(R.id.d031_other_btn)
				.setOnClickListener(new DismissIfShownListener2(dialog));

		// Dismisses before calling getPointsListener, so that listener runs with this dialog
		// already closed.
		dialogView.findViewById(R.id.d031_get_btn)
				.setOnClickListener(new DismissThenCallListener(dialog, getPointsListener));

		dialog.show();

		return dialog;
	}
}
