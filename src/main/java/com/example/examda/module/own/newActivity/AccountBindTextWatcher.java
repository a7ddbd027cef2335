package com.example.examda.module.own.newActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Updates all three icons after any change, because one watcher may be shared by both fields.
 */
class AccountBindTextWatcher implements TextWatcher {

	final NO04_AccountBindActivity owner;

	AccountBindTextWatcher(NO04_AccountBindActivity par) {
		owner = par;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		toggleClearIcon(owner.accountInput, owner.clearAccountIcon);
		toggleClearIcon(owner.secretInput, owner.togglePasswordIcon);
		toggleClearIcon(owner.secretInput, owner.clearSecretIcon);
	}

	/**
	 * An empty field hides its icon. Otherwise the icon is shown only when it is GONE.
	 */
	private void toggleClearIcon(EditText input, ImageView icon) {
		if (TextUtils.isEmpty(input.getText())) {
			icon.setVisibility(View.GONE);
		} else {
			if (icon.getVisibility() == View.GONE) {
				icon.setVisibility(View.VISIBLE);
			}
		}
	}
}
