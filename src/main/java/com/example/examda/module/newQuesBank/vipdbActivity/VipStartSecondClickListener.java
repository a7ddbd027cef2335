/*
 * Handles the second start button on the exam point detail screen. After a login check, a redo
 * calls requestExamList with the md5 from the launch intent. Otherwise it calls requestPointStatus
 * with the launch vipType (0 if absent) and 20. Both paths pass mode 2.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class VipStartSecondClickListener implements View.OnClickListener {

	final VA06_ExamPointDetailActivity activity;

	VipStartSecondClickListener(VA06_ExamPointDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.appSession.needLogin(this.activity.hostActivity)) {
			this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
		} else if (this.activity.isRedo) {
			this.activity.requestExamList(this.activity.getIntent().getStringExtra("md5"), this.activity.sourceId, 2);
		} else {
			this.activity.requestPointStatus(this.activity.getIntent().getIntExtra("vipType", 0), 20, 2);
		}
	}
}
