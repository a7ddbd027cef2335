/*
 * Dialog button that starts the error exam for a group's chapter with the fifth argument false.
 * The id is read from chapterList at click time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ItemDialogCancelClick implements View.OnClickListener {

	ItemDialogCancelClick(ItemAnswerDialogClick owner, int parentPosition) {
		this.owner = owner;
		this.parentPosition = parentPosition;
	}

	private final int parentPosition;
	final ItemAnswerDialogClick owner;

	@Override
	public void onClick(View v) {		//重做错题
		owner.owner.activity.startErrorExam(owner.owner.activity.chapterList.get(parentPosition).getChapterId(), 0, 0, 1, false, false);
	}
}
