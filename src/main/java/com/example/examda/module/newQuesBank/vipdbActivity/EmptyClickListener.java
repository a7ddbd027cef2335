/*
 * Click listener that does nothing. It serves as the cancel action of the login prompt, so
 * pressing cancel starts no screen.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final LearningPointListCallback parent;

	EmptyClickListener(LearningPointListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}
}
