/*
 * Network callback that loads the trial-lesson list through MyClassApi.getTryLearn. The activity's
 * networkManager request type sets how loud the callback is. Type 1 shows a loading screen and
 * full-screen errors with retry, which reuse activity.networkCallback. Any other type sends
 * network, server and data errors to onFailure. On success it shows either the empty view or the
 * list and gives the list to the adapter.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.module.newlesson.entity.CourseInfo;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 试听列表网络回调
 */
class AuditionListHandler extends NetworkCallback {
	final NL06_AuditionListActivity activity;

	AuditionListHandler(NL06_AuditionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Only request type 1 shows loading; the type 2 reload that AuditionRemoveHandler starts
		// runs without it.
		if (activity.networkManager.getRequestType() == 1) {
			activity.showLoading();
		}
	};

	@Override
	public Message doRequest() {
		MyClassApi api = new MyClassApi();
		return api.getTryLearn(activity.hostActivity);
	};

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		activity.showContent();
		// msg.obj is cast unchecked to the lesson group list; an empty list shows the empty view
		// and hides the list.
		List<CourseInfo> groups = (List<CourseInfo>) msg.obj;
		if (groups.size() <= 0) {
			activity.findViewById(R.id.activity_audition_empty_view).setVisibility(
					View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.activity_audition_empty_view).setVisibility(
					View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
		// Groups are passed on even when empty, so the adapter's counts drop to 0.
		activity.adapter.setGroups(groups);
	};

	@Override
	public void onNetworkError(Message msg) {
		if (activity.networkManager.getRequestType() == 1) {
			// Network and server errors share one image and common_error_2; data errors use
			// another image and common_error.
			activity.showErrorWithRetry(R.drawable.bg_network_datafeedback,
					activity.getString(R.string.common_error_2),
					activity.networkCallback, true);
		} else {
			// For other request types, onFailure shows nothing unless arg2 equals 10001.
			onFailure(msg);
		}
	};

	@Override
	public void onServerError(Message msg) {
		if (activity.networkManager.getRequestType() == 1) {
			activity.showErrorWithRetry(R.drawable.bg_network_datafeedback,
					activity.getString(R.string.common_error_2),
					activity.networkCallback, true);
		} else {
			onFailure(msg);
		}
	};

	@Override
	public void onDataError(Message msg) {
		if (activity.networkManager.getRequestType() == 1) {
			activity.showErrorWithRetry(R.drawable.bg_logo_datafeedback,
					activity.getString(R.string.common_error),
					activity.networkCallback, true);
		} else {
			onFailure(msg);
		}
	};

	/**
	 * 指示失败
	 * 
	 * @param msg
	 *            消息
	 */
	@Override
	public void onFailure(Message msg) {
		// Type 1 also gets the full-screen error page here, before the check below.
		if (activity.networkManager.getRequestType() == 1) {
			activity.showErrorWithRetry(R.drawable.bg_404_datafeedback,
					activity.getString(R.string.common_error_3),
					activity.networkCallback, true);
		}
		// When arg2 equals 10001, msg.obj is read as the dialog message and the dialog's button
		// opens the login screen.
		if (msg.arg2 == 10001) {
			DialogHelper.showOneButtonRes(activity.getParent(),
					R.string.common_dialog_title, (String) msg.obj, R.string.common_dialog_button_3,
					new LoginRedirectListener(this));
		}
	}
}
