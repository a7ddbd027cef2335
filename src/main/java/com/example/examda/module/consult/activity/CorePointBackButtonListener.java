/*
 * Makes the bound view act as a back button by calling C14_CorePointActivity.onBackPressed on
 * click.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CorePointBackButtonListener implements View.OnClickListener {
	final C14_CorePointActivity activity;

	CorePointBackButtonListener(C14_CorePointActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
