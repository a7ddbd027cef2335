/*
 * Loads the relearn record for the activity's type and id extras, stores it on the activity and
 * shows the content fragment. Each kind of error shows a retry view with its own image and
 * message. Retry is given the activity's callback, so the same load runs again.
 */
package com.example.examda.module.relearn.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.relearn.api.RelearnApi;
import com.example.examda.module.relearn.model.RelearnRecord;
import com.bravoza.library.methods.networking.NetworkCallback;

class ApplyRelearnedCallback extends NetworkCallback {

	final RL01_ApplyRelearnedActivity activity;

	ApplyRelearnedCallback(RL01_ApplyRelearnedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading();

	}

	@Override
	public void onFinish() {
	}

	@Override
	public Message doRequest() {
		// The id extra is passed on as a string here, while the apply form parses the same extra
		// as an integer.
		Message msg = new RelearnApi().getRelearnList(activity.hostActivity, 
				activity.getIntent().getIntExtra("type", 1), activity.getIntent().getStringExtra("id"));

		return msg;
	}

	@Override
	public void onSuccess(Message msg) {

		// showContentFragment uses this record to choose between the application form and the
		// status view, and treats null as the form.
		activity.relearnInfo = (RelearnRecord) msg.obj;

		activity.showContentFragment();// 加载内容Fragment

		activity.showContent();
	}

	@Override
	public void onServerError(Message msg) {
		// Server and data errors share the empty-result image and message.
		String errorInfo = activity.getString(R.string.alert_no_more_data);
		int imageId = R.drawable.result_empty;
		activity.showErrorWithRetry(imageId, errorInfo, activity.callback, true);
	}

	@Override
	public void onDataError(Message msg) {
		String errorInfo = activity.getString(R.string.alert_no_more_data);
		int imageId = R.drawable.result_empty;
		activity.showErrorWithRetry(imageId, errorInfo, activity.callback, true);

	}

	@Override
	public void onNetworkError(Message msg) {
		// Network errors and other failures each get their own image and message.
		String errorInfo = activity.getString(R.string.alert_network_error);
		int imageId = R.drawable.result_network_fail;
		activity.showErrorWithRetry(imageId, errorInfo, activity.callback, true);
	}

	@Override
	public void onFailure(Message msg) {
		String errorInfo = activity.getString(R.string.alert_network_fail);
		int imageId = R.drawable.result_fail;
		activity.showErrorWithRetry(imageId, errorInfo, activity.callback, true);
	}
}
