/*
 * Inflates, shows and returns a two-button text-input dialog. The EditText is kept in a static
 * field so that ValidateInputListener and getInputText can read it after the dialog is built. The
 * confirm button closes the dialog only when the field is non-empty.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

public class InputDialogs {

	/**
	 * Static field, so only the input field of the most recently shown dialog is reachable.
	 */
	static EditText inputField;

	public static Dialog showInputDialog(Context context, View.OnClickListener listener) {

		View inputView = LayoutInflater.from(context).inflate(
				R.layout.input_dialogs_input, null);
		Dialog inputDialog = new Dialog(context, R.style.CommDialogStyle);
		inputDialog.setContentView(inputView);
		// Unlike the points dialogs, this one can be closed by touching outside it.
		inputDialog.setCanceledOnTouchOutside(true);
		inputDialog.setCancelable(true);

		inputField = (EditText) inputView.findViewById(R.id.d017_input_tv);
		AnimationButton cancelBtn = (AnimationButton) inputView
				.findViewById(R.id.d017_cancel_btn);
		AnimationButton confirmBtn = (AnimationButton) inputView
				.findViewById(R.id.d017_confirm_btn);

		cancelBtn.setOnClickListener(new CancelInputListener(listener, inputDialog));
		// The confirm handler runs the caller's listener and then closes the dialog only if the
		// field is non-empty.
		confirmBtn.setOnClickListener(new ValidateInputListener(listener, context, inputDialog));

		inputDialog.show();

		return inputDialog;
	}

	/**
	 * Instance method reading static state; it needs showInputDialog to have run first, because
	 * inputField is null until then.
	 */
	public String getInputText() {
		return inputField.getText().toString();
	}
}
