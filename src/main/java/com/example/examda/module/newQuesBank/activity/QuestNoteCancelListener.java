/*
 * Cancel-button handler for the login prompt before NQ22_QuestNoteActivity; its onClick is empty,
 * so cancel starts nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class QuestNoteCancelListener implements View.OnClickListener {

	QuestNoteCancelListener(MyQuesDbMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}

	final MyQuesDbMenuClickListener parent;
}
