/*
 * Click handler holding a SiteTimeCallback whose onClick does nothing, so clicking leaves
 * everything unchanged.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class NoOpClickListenerN implements View.OnClickListener{

	final SiteTimeCallback callback;

	NoOpClickListenerN(SiteTimeCallback callback) {

		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		
	}
}
