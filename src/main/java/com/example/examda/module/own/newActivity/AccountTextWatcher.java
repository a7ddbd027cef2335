/*
 * Watches the account field of AccountInputFragment: any change to the account text empties the
 * second input, and after each edit the fragment's toggleClearButton shows or hides the clear
 * button.
 */
package com.example.examda.module.own.newActivity;

import android.text.Editable;
import android.text.TextWatcher;

class AccountTextWatcher implements TextWatcher {
	final AccountInputFragment owner;

	AccountTextWatcher(AccountInputFragment par) {
		owner = par;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		owner.secondInput.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.toggleClearButton(owner.accountInput, owner.clearAccountButton);
	}
}
