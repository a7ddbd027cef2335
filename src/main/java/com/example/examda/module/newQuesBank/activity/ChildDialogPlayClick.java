/*
 * Dialog button that starts the error exam for a child chapter with the fifth argument true. It
 * otherwise matches ChildDialogCancelClick.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ChildDialogPlayClick implements View.OnClickListener {

	ChildDialogPlayClick(ChildAnswerDialogClick owner, int parentPosition, int childPosition) {
		this.owner = owner;
		this.parentPosition = parentPosition;
		this.childPosition = childPosition;
	}

	private final int childPosition;
	private final int parentPosition;
	final ChildAnswerDialogClick owner;

	@Override
	public void onClick(View v) {		//查看错题
		// The positions are resolved against the activity's chapterList at click time, not when
		// the dialog opened.
		owner.owner.activity.startErrorExam(owner.owner.activity.chapterList.get(parentPosition).getChildren()
				.get(childPosition).getChapterId(), 0, 0, 1, true, false);
	}
}
