package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Cancel button of the note login prompt; it does nothing, so the dialog just closes.
 */
class QuestNoteCancelListener implements View.OnClickListener {

	QuestNoteCancelListener(MyQuesDbMenuClickListener myquesdbmenuclicklistener) {
		parent = myquesdbmenuclicklistener;
	}

	@Override
	public void onClick(View v) {
	}

	final MyQuesDbMenuClickListener parent;
}
