/*
 * Sends a vote for one Review entry in the current class. On success it marks the entry agreed,
 * adds one to its count, restyles the button with the new count and hands the button to
 * activity.setAgree. Failure shows the server message in a one-button dialog. activity.dialog is
 * created in onStart and dismissed in onFinish.
 */
package com.example.examda.module.newlesson.activity;

import android.graphics.Color;
import android.os.Message;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CommentVoteTask extends NetworkCallback {

	final NL03_LessonEvaluateActivity activity;
	private final Review entity;
	private final Button button;

	CommentVoteTask(NL03_LessonEvaluateActivity activity, Review entity, Button button) {
		this.activity = activity;
		this.entity = entity;
		this.button = button;
	}

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.prompt_title, (String) msg.obj, R.string.confirm, null);
	}

	@Override
	public void onSuccess(Message msg) {
		// The local count is bumped only after the server accepts; the value is not read back from
		// the response.
		entity.setIsAgree(true);
		entity.setDiggCount(entity.getDiggCount() + 1);
		if (entity.getIsAgree()) {
			button.setBackgroundColor(Color.parseColor("#ffedeb"));
			button.setTextColor(activity.getResources().getColor(R.color.orange));
		} else {
			button.setBackgroundColor(activity.getResources().getColor(R.color.percent_gray_50));
			button.setTextColor(activity.getResources().getColor(R.color.orange));
		}
		// A positive count is appended in parentheses: a label with 3 votes reads "label(3)", and
		// 0 leaves the bare label.
		button.setText(entity.getLableName() + (entity.getDiggCount() > 0 ? ("(" + entity.getDiggCount() + ")") : ""));
		activity.setAgree(button);
	}

	@Override
	public void onStart() {
		activity.dialog = new LoadingDialog(activity.hostActivity, R.string.loading, true);
	}

	@Override
	public void onFinish() {
		activity.dialog.dismiss();
	}

	@Override
	public Message doRequest() {
		// classId comes from the launching intent, and the entity id names which entry gets
		// counted.
		return new ExamApi().updateReviewCount(activity.hostActivity, activity.getIntent().getStringExtra("classId"), entity.getId());
	}
}
