/*
 * Fetches profile data through ProfileRequest and passes the resulting JSON object to the
 * activity's updateCounts. A failure changes nothing.
 */
package com.example.examda.module.own.newActivity;

import android.os.Message;

import com.example.examda.module.own.profile.ProfileRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import org.json.JSONObject;

class MyPronLoadTask extends NetworkCallback {
	final NO09_MyPronActivity activity;

	MyPronLoadTask(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	/** 任务结束的一些处理工作(获取数据失败) */
	@Override
	public void onFailure(Message msg) {
	}

	/** 任务结束的一些处理工作(正常的) */
	@Override
	public void onSuccess(Message msg) {
		// msg.obj must be a JSONObject, or this cast throws.
		activity.updateCounts((JSONObject) msg.obj);
	}

	/** 创建待执行的任务，并返回 */
	@Override
	public Message doRequest() {
		ProfileRequest request = new ProfileRequest();
		return request.requestData(activity.hostActivity);
	}
}
