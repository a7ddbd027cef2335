/*
 * Lets a click on another view act as a checkbox tap: each click flips the checkbox by hand, then
 * passes its new state to toggleErrorMode.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

class DoQuesRecordCheckToggleListener implements View.OnClickListener {

	DoQuesRecordCheckToggleListener(NQ17_DoQuesRecordActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.setChecked(!checkBox.isChecked());
		activity.toggleErrorMode(checkBox.isChecked());
	}

	final NQ17_DoQuesRecordActivity activity;
	private final CheckBox checkBox;
}
