/*
 * A Handler that scrolls the activity's scrollView to the top for every message. Because
 * dispatchMessage is overridden directly, the message's what and contents are ignored.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Handler;
import android.os.Message;

class ScrollTopHandler extends Handler {
	final VA06_ExamPointDetailActivity activity;

	ScrollTopHandler(VA06_ExamPointDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		this.activity.scrollView.scrollTo(0, 0);
	}
}
