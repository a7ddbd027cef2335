/*
 * Keeps the nickname field's clear button in step with the text by showing or hiding the button's
 * parent view, so the whole container toggles.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

class ClearButtonTextWatcher implements TextWatcher {
	final O10_ChangeNicknameActivity activity;
	private final ImageView clearButton;

    ClearButtonTextWatcher(O10_ChangeNicknameActivity activity, ImageView clearButton) {
		this.activity = activity;
		this.clearButton = clearButton;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// count is the number of characters just inserted. One typed character in non-empty text
		// shows the container, and a deletion that leaves the field empty hides it.
		// Multi-character inserts such as pastes are handled by afterTextChanged.
		if(count == 1){
			if(s.length() > 0){
				((View) clearButton.getParent()).setVisibility(View.VISIBLE);
			}
		}else if(count == 0 && s.length() == 0){
			((View) clearButton.getParent()).setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only ever shows the container, which covers inserts that onTextChanged skips because
		// count is not 1.
		if(s.length() > 0){
			((View) clearButton.getParent()).setVisibility(View.VISIBLE);
		}
	}
}
