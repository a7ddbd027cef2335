/*
 * Cancel-button listener for the login prompt that QuestNoteLoader.onFailure shows; its onClick
 * runs nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final QuestNoteLoader owner;

	CancelClickListener(QuestNoteLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
