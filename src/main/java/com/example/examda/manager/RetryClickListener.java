/*
 * Handles the error dialog's button: marks the outer UpdatePrompt confirmed, reaching it through
 * the handler's owner, and runs its proceed step.
 */
package com.example.examda.manager;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ProgressHandler owner;

	RetryClickListener(ProgressHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.confirmed = true;
		owner.owner.proceed();
	}
}
