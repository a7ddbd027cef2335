/*
 * A retry button listener that reruns the given request through the activity's networkManager,
 * using the manager's current load mode.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

/** 
 * 重试加载按钮事件
 */
class RetryClickListener3 implements View.OnClickListener {
	final NQ17_DoQuesRecordActivity activity;
	private final NetworkCallback request;

	RetryClickListener3(NQ17_DoQuesRecordActivity activity, NetworkCallback request) {
		this.activity = activity;
		this.request = request;
    }

	@Override
	public void onClick(View v) {
		// The same callback instance is executed again on each tap.
		activity.networkManager.execute(activity.networkManager.getLoadMode(), request);
	}
}
