/*
 * Cancel-button handler for the login prompt before NQ20_QuestErrorActivity; its onClick is empty,
 * so cancel starts nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class QuestErrorCancelListener implements View.OnClickListener {

	QuestErrorCancelListener(MyQuesDbMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}

	final MyQuesDbMenuClickListener parent;
}
