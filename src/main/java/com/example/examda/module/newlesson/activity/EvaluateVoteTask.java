/*
 * Likes one comment by id. On success it marks the comment agreed, adds one to its agree count,
 * lets the activity update the tapped view and redraws the list. Errors show the server message,
 * and activity.dialog is opened in onStart and closed in onFinish.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class EvaluateVoteTask extends NetworkCallback {

	final NL03_LessonEvaluateActivity activity;
	private final Review entity;
	private final View view;

	EvaluateVoteTask(NL03_LessonEvaluateActivity activity, Review entity, View view) {
		this.activity = activity;
		this.entity = entity;
		this.view = view;
	}

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.prompt_title, (String) msg.obj, R.string.confirm, null);
	}

	@Override
	public void onSuccess(Message msg) {
		entity.setIsAgree(true);
		entity.setAgreeNum(entity.getAgreeNum() + 1);
		activity.setAgree(view);
		// Needed because CommentListAdapter.getView reads the count and icon from the entity, so
		// the row changes only when it is rebound.
		activity.adapter.notifyDataSetChanged();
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
		return new ExamApi2().likeComment(activity.hostActivity, entity.getId());
	}
}
