/*
 * Click handler with an empty onClick; attaching it marks a view clickable, so taps on it trigger
 * nothing.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
	
	PlaceholderClickListener(ER02_AddExamination examination) {
		this.host = examination;
	}

	final ER02_AddExamination host;
}
