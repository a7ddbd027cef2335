/*
 * Two factories that inflate the same non-cancelable layout and return the shown dialog. The first
 * has fixed texts and wires close, cancel and next through DismissDialogListener, 2 and 3. The
 * second has caller-chosen button texts, an optional close icon, and wires cancel and next through
 * DismissDialogListener4 and 5. Every wired button dismisses its dialog before running the
 * caller's listener.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

public class WrongSetDialogs {

	/**
	 * Each of the three listeners may be null; its button then only closes the dialog.
	 */
	public static Dialog showClearWrongSetDialog(Context context,
			View.OnClickListener closeListener, View.OnClickListener confirmListener,
			View.OnClickListener cancelListener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.wrong_set_dialogs_dialog, null);
		Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(false);
		// Neither outside touches nor the back key close it, so the wired controls are the only
		// way out.
		dialog.setCancelable(false);

		ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.d016_close_icon);
		TextView titleTextView = (TextView) dialogView.findViewById(R.id.d016_title_tv);
		TextView contentTextView = (TextView) dialogView.findViewById(R.id.d016_text);

		AnimationButton nextBtn = (AnimationButton) dialogView.findViewById(R.id.d016_next_btn);
		AnimationButton cancelBtn = (AnimationButton) dialogView.findViewById(R.id.d016_cancel_btn);

		titleTextView.setText(R.string.wrong_set_dialogs_text);

		// Grey text with a red middle phrase, parsed as HTML so each font tag sets its color.
		contentTextView
				.setText(Html
						.fromHtml("<font color=#555555>将</font><font color=#e13b29>自动移除错题集</font><font color=#555555>哟</font>"));

		// The close icon, cancel and next buttons each hold this dialog directly and run their own
		// listener after dismissing.
		closeIcon.setOnClickListener(new DismissDialogListener(dialog, closeListener));
		cancelBtn.setOnClickListener(new DismissDialogListener2(dialog, cancelListener));
		nextBtn.setOnClickListener(new DismissDialogListener3(dialog, confirmListener));

		dialog.show();

		return dialog;
	}

	/**
	 * Same layout as above, but the title and body come from string resources and the caller
	 * supplies both button labels.
	 */
	public static Dialog showConfirmDialog(Context context, boolean showClose,
			String nextText, String cancelText, View.OnClickListener confirmListener,
			View.OnClickListener cancelListener) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.wrong_set_dialogs_dialog, null);
		Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.d016_close_icon);
		TextView titleTextView = (TextView) dialogView.findViewById(R.id.d016_title_tv);
		TextView contentTextView = (TextView) dialogView.findViewById(R.id.d016_text);

		AnimationButton nextBtn = (AnimationButton) dialogView.findViewById(R.id.d016_next_btn);
		AnimationButton cancelBtn = (AnimationButton) dialogView.findViewById(R.id.d016_cancel_btn);

		// The content below uses three string resources: grey, red, then grey again.
		titleTextView.setText(context.getString(R.string.wrong_set_dialogs_text_2));

		contentTextView
				.setText(Html
						.fromHtml("<font color=#555555>"
								+ context.getString(R.string.wrong_set_dialogs_text_3)
								+ "</font><font color=#e13b29>"
								+ context.getString(R.string.wrong_set_dialogs_text_4)
								+ "</font><font color=#555555>"
								+ context.getString(R.string.wrong_set_dialogs_text_5) + "</font>"));

		// INVISIBLE keeps the icon's layout space, unlike GONE; no click listener is set on it in
		// this method.
		closeIcon.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
		cancelBtn.setText(cancelText);
		// Cancel dismisses this dialog first, then runs cancelListener if it is not null.
		cancelBtn.setOnClickListener(new DismissDialogListener4(dialog, cancelListener));
		nextBtn.setText(nextText);
		// Next dismisses first and then runs confirmListener, if one was supplied.
		nextBtn.setOnClickListener(new DismissDialogListener5(dialog, confirmListener));

		dialog.show();

		return dialog;
	}
}
