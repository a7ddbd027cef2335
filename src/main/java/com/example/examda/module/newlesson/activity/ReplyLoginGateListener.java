/*
 * Applies the same login gate as AnswerLoginGateListener, but for replies. Logged-in users get the
 * comment and reply stored on the activity and the dialog screen opened; others go to login.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ReplyLoginGateListener implements View.OnClickListener {

	final NL03_LessonEvaluateActivity activity;
	private final Review comment;
	private final Review reply;

	ReplyLoginGateListener(NL03_LessonEvaluateActivity activity, Review comment, Review reply) {
		this.activity = activity;
		this.comment = comment;
		this.reply = reply;
	}

	@Override
	public void onClick(View v) {
		if (!activity.appSession.needsLogin(activity.hostActivity)) {
			activity.optionOne = comment;
			activity.optionTwo = reply;
			// Request code 2 separates this result from AnswerLoginGateListener, which passes 1.
			activity.startActivityForResult(new Intent(activity.hostActivity, DialogActivity.class), 2);
		} else {
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		}
	}
}
