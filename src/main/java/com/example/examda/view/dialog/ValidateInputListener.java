/*
 * Confirm handler for InputDialogs. It runs the caller's listener, then checks the shared input
 * field: empty text shows a toast and keeps the dialog open, and anything else dismisses it.
 */
package com.example.examda.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class ValidateInputListener implements View.OnClickListener {

	private final View.OnClickListener listener;
	private final Context context;
	private final Dialog inputDialog;

	ValidateInputListener(View.OnClickListener listener, Context context, Dialog inputDialog) {
		this.listener = listener;
		this.context = context;
		this.inputDialog = inputDialog;
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		// The caller's listener runs before validation, so it fires even when the input is empty.
		if (listener != null) {
			listener.onClick(v);
		}

		// Only an exactly empty string counts as missing; input of a single space passes and
		// closes the dialog.
		if (InputDialogs.inputField.getText().toString().equals("")) {
			ToastUtil.showToastById(context, R.string.validate_input_listener_toast);
		} else {
			inputDialog.dismiss();
		}
	}
}
