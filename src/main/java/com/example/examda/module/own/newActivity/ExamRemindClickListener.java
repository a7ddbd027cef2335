/*
 * Click handler that logs the "user_timer" analytics event, then opens ER04_ExaminationRemind
 * without any login check.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.examinationRemind.activity.ER04_ExaminationRemind;
import com.umeng.analytics.MobclickAgent;

class ExamRemindClickListener implements View.OnClickListener {
	final NO09_MyPronActivity activity;

	ExamRemindClickListener(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.hostActivity, "user_timer");
		activity.startActivity(new Intent(activity.hostActivity, ER04_ExaminationRemind.class));
	}
}
