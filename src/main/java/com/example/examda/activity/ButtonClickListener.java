/*
 * Click handler that passes any tap on its view to the entry activity's setupSplash.
 */
package com.example.examda.activity;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
	ButtonClickListener(E01_AccessActivity activity) {
		this.activity = activity;
	}

	final E01_AccessActivity activity;

	public void onClick(View view) {
		activity.setupSplash();
	}
}
