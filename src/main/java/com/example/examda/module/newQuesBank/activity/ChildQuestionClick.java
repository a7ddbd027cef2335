/*
 * Opens the exam activity for the child chapter at the captured parent and child positions. The
 * chapter id is looked up in chapterList when the row is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ChildQuestionClick implements View.OnClickListener {

	ChildQuestionClick(ErrorQuesExpandableAdapter owner, int parentPosition, int childPosition) {
		this.owner = owner;
		this.parentPosition = parentPosition;
		this.childPosition = childPosition;
	}

	private final int childPosition;
	private final int parentPosition;
	final ErrorQuesExpandableAdapter owner;

	@Override
	public void onClick(View v) {
		owner.activity.openExamActivity(owner.activity.chapterList.get(parentPosition).getChildren()
				.get(childPosition).getChapterId(), 0, 1, false, true);
	}
}
