/*
 * Dialog button that starts the error exam for a child chapter with the fifth argument false. It
 * differs from ChildDialogPlayClick only in that flag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ChildDialogCancelClick implements View.OnClickListener {

	ChildDialogCancelClick(ChildAnswerDialogClick owner, int parentPosition, int childPosition) {
		this.owner = owner;
		this.parentPosition = parentPosition;
		this.childPosition = childPosition;
	}

	private final int childPosition;
	private final int parentPosition;
	final ChildAnswerDialogClick owner;

	@Override
	public void onClick(View v) {		//重做错题
		// The chapter id is read at click time, so the stored positions apply to chapterList as it
		// is then.
		owner.owner.activity.startErrorExam(owner.owner.activity.chapterList.get(parentPosition).getChildren()
				.get(childPosition).getChapterId(), 0, 0, 1, false, false);
	}
}
