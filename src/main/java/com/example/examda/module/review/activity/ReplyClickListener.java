/*
 * Starts a reply to the current answer. The answer id goes into lastQuery first, which doRequest
 * passes to sendReply for task 5. A user with no stored member info is sent to login, and one with
 * a nonzero freeFlag gets the guest toast. Only a signed-in user with freeFlag 0 opens
 * DialogActivity for a result with request code 0.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

class ReplyClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	ReplyClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.lastQuery = activity.answer.getId();
		if (activity.appSession.isMemberInfoEmpty(activity.hostActivity)
				|| activity.freeFlag != 0) {

			if (activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
				activity.startActivity(new Intent(activity.hostActivity,
						NO01_UserLoginActivity.class));
			} else {
				ToastUtil.showToastById(activity.hostActivity,
						R.string.msg_guest_is_forbidden_to_comment);
			}
		} else {
			activity.startActivityForResult(new Intent(activity.hostActivity,
					DialogActivity.class), 0);
		}

	}
}
