/*
 * Forwards a click on the checkbox itself to toggleErrorMode with the box's state, which the
 * widget has already flipped by the time onClick runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

class DoQuesRecordCheckBoxListener implements View.OnClickListener {

	DoQuesRecordCheckBoxListener(NQ17_DoQuesRecordActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		activity.toggleErrorMode(checkBox.isChecked());
	}

	final NQ17_DoQuesRecordActivity activity;
	private final CheckBox checkBox;
}
