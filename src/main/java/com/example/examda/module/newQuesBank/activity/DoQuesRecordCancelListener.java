/*
 * Cancel-button handler for the login prompt before the practice record screen; its onClick is
 * empty, so cancel starts nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DoQuesRecordCancelListener implements View.OnClickListener {

	DoQuesRecordCancelListener(MyQuesDbMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}

	final MyQuesDbMenuClickListener parent;
}
