/*
 * Reads the activation code from the input field with its spaces removed and then trimmed. An
 * empty code shows the field's hint as a toast. Otherwise it starts the request through the
 * activity's network manager with an ActivationCallback, which receives the code and the two views
 * it toggles on success.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.example.examda.view.ToastUtil;

class ActivationSubmitListener implements OnClickListener {
	final EB05_EBookActivationActivity activity;
	private final EditText input;
	private final View successView;
	private final View inputView;

	ActivationSubmitListener (EB05_EBookActivationActivity activity, EditText input, View successView, View inputView) {
		this.activity = activity;
		this.input = input;
		this.successView = successView;
		this.inputView = inputView;
	}

	@Override
	public void onClick(View v) {
		// 提交激活码
		String code = input.getText().toString().replace(" ", "").trim();
		// Only spaces are removed, so the dashes added by ActivationCodeWatcher are part of the
		// submitted code.
		if (code.length() <= 0) {
			ToastUtil.showToast(activity.hostActivity, input.getHint().toString());
		} else {
			activity.networkManager.request(1,
					new ActivationCallback(this, successView, inputView, code));
		}
	}
}
