/*
 * Clear button of the nickname screen: empties nicknameEdit, moves the cursor to position 0 and
 * hides the button's parent container.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

class ClearTextClickListener implements android.view.View.OnClickListener {
	final O10_ChangeNicknameActivity activity;
	private final ImageView clearButton;

    ClearTextClickListener(O10_ChangeNicknameActivity activity, ImageView clearButton) {
		this.activity = activity;
		this.clearButton = clearButton;
	}

	@Override
	public void onClick(View v) {
		activity.nicknameEdit.setText("");
		activity.nicknameEdit.setSelection(0);
		((View) clearButton.getParent()).setVisibility(View.GONE);
	}
}
