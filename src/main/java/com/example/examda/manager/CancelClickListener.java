package com.example.examda.manager;

import android.view.View;

/**
 * A click logs out using the prompt's context. The clicked view is ignored.
 */
class CancelClickListener implements View.OnClickListener {
	final UpdatePrompt owner;

	CancelClickListener(UpdatePrompt owner2) {
		owner = owner2;
	}

	@Override
	public void onClick(View v) {
		AppManager.getInstance().logout(owner.context);
	}
}
