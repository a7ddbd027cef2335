/*
 * Click handler that calls finish() on the host held by the given SiteTimeCallback, closing that
 * screen.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class FinishClickListenerN implements View.OnClickListener{

	final SiteTimeCallback callback;

	FinishClickListenerN(SiteTimeCallback callback) {

		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		
		this.callback.host.finish();
	}
	
}
