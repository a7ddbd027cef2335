/*
 * Keeps two fragment buttons in step with the password field: after every edit, both are toggled
 * against the second input's content.
 */
package com.example.examda.module.own.newActivity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
	final AccountInputFragment holder;
	
	PasswordTextWatcher(AccountInputFragment holder) {
		this.holder = holder;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both calls test secondInput, so both buttons follow the password text rather than the
		// account text.
		holder.toggleClearButton(holder.secondInput, holder.clearSecondButton);
		holder.toggleClearButton(holder.secondInput, holder.clearThirdButton);
	}
}
