/*
 * A tap starts request 1 through the host's networkManager with its requestHandler. It also
 * disables remind_rightbutton, which SiteTimeCallback.onFinish makes clickable again.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.R;

class ExamSyncClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		host.networkManager.startRequest(1, host.requestHandler);
		host.findViewById(R.id.remind_rightbutton).setClickable(false);
	}
	
	ExamSyncClickListener(ER02_AddExamination examination) {
		this.host = examination;
	}
	
	final ER02_AddExamination host;
}
