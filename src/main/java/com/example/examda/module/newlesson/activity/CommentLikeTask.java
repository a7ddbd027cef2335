/*
 * Submits text with an action code for the current class, then attaches the returned Review as a
 * child of one of the two entries stored by a login gate and redraws the evaluation header. A
 * loading dialog is created in onStart and dismissed in onFinish through the shared
 * activity.dialog field, so each start pairs with one finish.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CommentLikeTask extends NetworkCallback {

	final NL03_LessonEvaluateActivity activity;
	private final int action;
	private final String content;

	CommentLikeTask(NL03_LessonEvaluateActivity activity, int action, String content) {
		this.activity = activity;
		this.action = action;
		this.content = content;
	}

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.prompt_title, (String) msg.obj, R.string.confirm, null);
	}

	@Override
	public void onSuccess(Message msg) {
		// A null result shows a failure toast; a non-null result that is not a Review is ignored
		// without any message.
		if (msg.obj == null) {
			ToastUtil.showToastById(activity.hostActivity, R.string.submit_lable_failed);
			return;
		}
		if (msg.obj instanceof Review) {
			// Action 1 adds the child to optionOne; any other value adds it to optionTwo. The
			// header is then rebuilt from both.
			if (action == 1) {
				activity.optionOne.addChild((Review) msg.obj);
			} else {
				activity.optionTwo.addChild((Review) msg.obj);
			}
			activity.showEvaluateHeader(activity.optionOne, activity.optionTwo);
		}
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
		// The action goes out as its decimal string, so 1 becomes "1"; classId is read from the
		// intent that launched the activity.
		return new MyClassApi().addLables(activity.hostActivity, content, action + "", activity.getIntent().getStringExtra("classId"));
	}
}
