/*
 * Opens the clear-wrong-set dialog for a child row. Its two buttons get listeners that carry the
 * same parent and child positions captured when the row was bound.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.WrongSetDialogs;

class ChildAnswerDialogClick implements View.OnClickListener {

	ChildAnswerDialogClick(ErrorQuesExpandableAdapter owner, int parentPosition, int childPosition) {
		this.owner = owner;
		this.parentPosition = parentPosition;
		this.childPosition = childPosition;
	}

	private final int childPosition;
	private final int parentPosition;
	final ErrorQuesExpandableAdapter owner;

	@Override
	public void onClick(View v) {
		// 显示Dialog
		WrongSetDialogs.showClearWrongSetDialog(owner.activity.hostActivity, null,
				new ChildDialogPlayClick(this, parentPosition, childPosition), new ChildDialogCancelClick(this, parentPosition, childPosition));
	}
}
