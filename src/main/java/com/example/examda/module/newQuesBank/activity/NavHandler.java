/*
 * Handler bound to NQ01_QuestionHomeActivity that reads an Integer from each message's obj and
 * shows its decimal value as the activity's title text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

class NavHandler extends Handler {

	final NQ01_QuestionHomeActivity activity;

	NavHandler(NQ01_QuestionHomeActivity nQ01QuestionHomeActivity) {
		activity = nQ01QuestionHomeActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		int rId = (Integer) msg.obj;
		activity.titleText.setText(rId + "");
	}

}
