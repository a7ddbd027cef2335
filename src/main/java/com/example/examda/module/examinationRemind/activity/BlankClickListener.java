/*
 * Click handler whose onClick does nothing; attaching it still makes a view clickable, so taps on
 * it trigger no action.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class BlankClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	}
	
	BlankClickListener(ER02_AddExamination host) {
		this.host = host;
	}
	
	final ER02_AddExamination host;
}
