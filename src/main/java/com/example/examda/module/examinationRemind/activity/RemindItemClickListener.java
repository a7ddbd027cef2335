/*
 * A tap on a row's child 1 opens a two-button confirm dialog. Cancel goes to
 * ScrollResetClickListener, which closes the open row; OK goes to RemindDeleteConfirmListener with
 * the same position.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class RemindItemClickListener implements View.OnClickListener {

	final ExamRemindAdapter adapter;

	/**
	 * The position from the adapter's last bind of this row; it indexes reminds when the user
	 * confirms.
	 */
	private final int position;

	RemindItemClickListener(ExamRemindAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		DialogHelper.showTwoButtonResDefault(adapter.remind.hostActivity, R.string.exam_remind_remove_title,
				adapter.remind.getString(R.string.exam_remind_remove_hint), R.string.dialog_cancel, R.string.dialog_ok,
				new ScrollResetClickListener(this), new RemindDeleteConfirmListener(this, position));
	}
}
