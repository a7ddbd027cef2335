/*
 * Opens the exam activity for the group chapter at the captured position. The id comes from the
 * activity's chapterList when the row is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ItemQuestionClick implements View.OnClickListener {

	ItemQuestionClick(ErrorQuesExpandableAdapter owner, int parentPosition) {
		this.owner = owner;
		this.parentPosition = parentPosition;
	}

	private final int parentPosition;
	final ErrorQuesExpandableAdapter owner;

	@Override
	public void onClick(View v) {						//跳转到做题界面
		owner.activity.openExamActivity(owner.activity.chapterList.get(parentPosition).getChapterId(), 0, 1, false, true);
	}
}
