/*
 * Gates the answer action behind login. A logged-in user has the comment and reply stored on the
 * activity and a dialog screen opened for a result. Anyone else is sent to the login screen
 * instead.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class AnswerLoginGateListener implements View.OnClickListener {

	final NL03_LessonEvaluateActivity activity;
	private final Review comment;
	private final Review reply;

	AnswerLoginGateListener(NL03_LessonEvaluateActivity activity, Review comment, Review reply) {
		this.activity = activity;
		this.comment = comment;
		this.reply = reply;
	}

	@Override
	public void onClick(View v) {
		if (!activity.appSession.needsLogin(activity.hostActivity)) {
			// The pair is stored on the activity before the dialog starts, because the later
			// result carries no reference to them; CommentLikeTask then adds its reply to
			// optionOne or optionTwo.
			activity.optionOne = comment;
			activity.optionTwo = reply;
			// Request code 1 separates this gate's result from ReplyLoginGateListener, which
			// passes 2.
			activity.startActivityForResult(new Intent(activity.hostActivity, DialogActivity.class), 1);
		} else {
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		}
	}
}
