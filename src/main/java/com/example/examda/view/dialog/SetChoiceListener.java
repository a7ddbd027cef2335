/*
 * Turns off one of two tip flags in UserSession, then closes the shared dialog. type 0 turns off
 * the first tip; any other value, such as 1 or 2, turns off the second.
 */
package com.example.examda.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.manager.UserSession;

class SetChoiceListener implements OnClickListener {
	private final int type;
	private final Context context;

	SetChoiceListener(int type, Context context) {
		this.type = type;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		if (type == 0) {
			UserSession.getInstance(context).setShowFirstTip(false);
		} else {
			UserSession.getInstance(context).setShowSecondTip(false);
		}
		DialogHelper.currentDialog.dismiss();
	}
}
