/*
 * Refreshes the answer list when a popup closes, so changes made while it was open are redrawn.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	PopupDismissListener(AQ04_Answer_Details details) {
		owner = details;
	}

	final AQ04_Answer_Details owner;

	@Override
	public void onDismiss() {
		this.owner.adapter.notifyDataSetChanged();
	}
}
