/*
 * Click handler that finishes the held ER02_AddExamination on tap; the clicked view itself is
 * ignored.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
	@Override
	public void onClick(View b) {
		host.finish();
	}
	
	DoneClickListener(ER02_AddExamination host) {
		this.host = host;
	}
	
	final ER02_AddExamination host;
}
