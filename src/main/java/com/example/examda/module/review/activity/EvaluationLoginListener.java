/*
 * Popup button handler on the course evaluation screen. It closes the popup first. If freeFlag is
 * 0, it sets mode to 1 and sends the user to login, or, if already logged in, opens DialogActivity
 * for a result with request code 0. Any other freeFlag shows a toast instead.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

class EvaluationLoginListener implements View.OnClickListener {
	private final PopupWindow popup;
	private final R07_CourseEvaluationActivity activity;

	EvaluationLoginListener(R07_CourseEvaluationActivity activity,PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}
	@Override
	public void onClick(View v) {

		popup.dismiss();// 关闭popupWindow

		if (activity.freeFlag == 0) {
			activity.mode = 1;
			if (activity.appSession.needLogin(activity.hostActivity)) {
				activity.startActivity(new Intent(activity.hostActivity,NO01_UserLoginActivity.class));
			} else {
				activity.startActivityForResult(new Intent(activity.hostActivity, DialogActivity.class), 0);
			}
		} else {
			ToastUtil.showToastById(activity.hostActivity,R.string.common_toast_4);
		}
	}
}
