/*
 * Opens the clear-wrong-set dialog for a group row. Both buttons get listeners carrying the group
 * position captured at bind time.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.WrongSetDialogs;

class ItemAnswerDialogClick implements View.OnClickListener {

	ItemAnswerDialogClick(ErrorQuesExpandableAdapter owner, int parentPosition) {
		this.owner = owner;
		this.parentPosition = parentPosition;
	}

	private final int parentPosition;
	final ErrorQuesExpandableAdapter owner;

	@Override
	public void onClick(View v) {
		// 显示Dialog
		WrongSetDialogs.showClearWrongSetDialog(owner.activity.hostActivity, null,
				new ItemDialogPlayClick(this, parentPosition), new ItemDialogCancelClick(this, parentPosition));
	}
}
