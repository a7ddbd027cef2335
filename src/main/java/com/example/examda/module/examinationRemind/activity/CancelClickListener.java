/*
 * Click handler that finishes the held ER02_AddExamination on tap, closing that screen with no
 * other step.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		host.finish();
	}
	
	CancelClickListener(ER02_AddExamination host) {
		this.host = host;
	}

	final ER02_AddExamination host;
}
