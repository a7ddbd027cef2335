package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

/**
 * Dismisses the menu first. isMemberInfoEmpty(Context) is true when no user is stored, so the
 * comment dialog opens only for a signed-in user with freeFlag 0. A user who is not signed in
 * goes to the login screen, and everyone else gets the guest toast.
 */
class CommentClickListener implements View.OnClickListener {

	final R22_MoreComments activity;

	CommentClickListener(R22_MoreComments activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.popupWindow.dismiss();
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
