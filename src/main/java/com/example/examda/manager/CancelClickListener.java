/*
 * Logs out through the shared AppManager, using the context of the UpdatePrompt that created this
 * listener.
 */
package com.example.examda.manager;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final UpdatePrompt owner;

	CancelClickListener(UpdatePrompt owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AppManager.getInstance().logout(owner.context);
	}
}
