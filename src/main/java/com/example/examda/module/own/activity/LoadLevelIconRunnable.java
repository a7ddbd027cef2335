/*
 * Calls AccountApi.fetchSecurityLevel on whatever thread runs this, then posts
 * ShowLevelIconRunnable to the UI thread, because that step changes a view.
 */
package com.example.examda.module.own.activity;

import com.example.examda.api.AccountApi;

class LoadLevelIconRunnable implements Runnable {
	final O09_PersonalCenterActivity activity;

    LoadLevelIconRunnable(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new AccountApi().fetchSecurityLevel(activity.hostActivity);
		activity.runOnUiThread(new ShowLevelIconRunnable(this));
	}
	
}
