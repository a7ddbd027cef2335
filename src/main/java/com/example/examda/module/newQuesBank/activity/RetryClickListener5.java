/*
 * Retries by re-running the network manager's current action with the callback given at
 * construction, so the last request type is issued again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class RetryClickListener5 implements View.OnClickListener {

	final NQ22_QuestNoteActivity activity;
	private final NetworkCallback task;

	RetryClickListener5(NQ22_QuestNoteActivity activity,
			NetworkCallback task) {

		this.activity = activity;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		activity.networkManager.execute(activity.networkManager.getAction(), task);
	}
	
	
}
