/*
 * Keeps the account-bind screen's icon containers in step with its inputs. After any edit to a
 * field it watches, each icon's parent view is hidden when its input is empty and shown otherwise;
 * two of the three icons follow the password field.
 */
package com.example.examda.module.own.newActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
	 * The parent is cast to View, so each icon must sit inside a view container. VISIBLE is only
	 * set when the container is GONE, so a container left INVISIBLE elsewhere stays invisible.
	 */
	private void toggleClearIcon(EditText input, ImageView icon) {
		// The icon sits with its word in its own container, which shows and hides with it.
		View iconBox = (View) icon.getParent();
		if (TextUtils.isEmpty(input.getText())) {
			iconBox.setVisibility(View.GONE);
		} else {
			if (iconBox.getVisibility() == View.GONE) {
				iconBox.setVisibility(View.VISIBLE);
			}
		}
	}
}
