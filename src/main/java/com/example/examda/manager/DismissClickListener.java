/*
 * Closes the update dialog, sets the confirmed flag that stops the download loop, then runs
 * proceed.
 */
package com.example.examda.manager;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final UpdatePrompt owner;

	DismissClickListener(UpdatePrompt owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
		owner.confirmed = true;
		owner.proceed();
	}
}
