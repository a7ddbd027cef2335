/*
 * Click handler that sends any click on its view to the paper-detail activity's back handling.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final NQ08_ExamPaperDetailActivity activity;

	BackClickListener2(NQ08_ExamPaperDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
