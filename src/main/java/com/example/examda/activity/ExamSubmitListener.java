/*
 * Click handler that starts the given network callback through the activity's network manager. The
 * task key is whatever the manager reports at the moment of the click.
 */
package com.example.examda.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class ExamSubmitListener implements View.OnClickListener {
	ExamSubmitListener(BaseFragmentActivity activity, NetworkCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	final BaseFragmentActivity activity;
	private final NetworkCallback callback;

	@Override
	public void onClick(View v) {
		activity.networkManager.startTask(activity.networkManager.getTaskKey(), callback);
	}
}
