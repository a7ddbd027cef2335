/*
 * Click handler with an empty onClick; it only keeps a reference to its ER02_AddExamination, and
 * taps on its view do nothing.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class SpacerClickListener implements View.OnClickListener {
	SpacerClickListener(ER02_AddExamination host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
	}

	final ER02_AddExamination host;
}
