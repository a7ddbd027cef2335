/*
 * Loads the user's applied courses over the network, fills the activity's adapter and switches
 * between the list and an empty-state tip. The loading view and full-screen error pages appear
 * only when the network manager reports type 1. For other types, each error callback falls through
 * to onFailure, which shows nothing unless arg2 equals 10001. In that case a one-button dialog
 * offers the login screen through LoginPromptClickListener.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class AppliedCourseTask extends NetworkCallback {

	final NL05_AppliedCourseActivity activity;

	AppliedCourseTask(NL05_AppliedCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (activity.networkManager.getType() == 1) {
			activity.showLoading();
		}
	}

	@Override
	public Message doRequest() {
		return new ReviewApi().getUserCourses(activity.hostActivity);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		activity.showContent();
		// msg.obj is cast to a List. A size of zero shows the tip and hides the list; otherwise
		// the reverse. The adapter receives the list in both cases.
		List list = (List) msg.obj;
		if (list.size() <= 0) {
			activity.findViewById(R.id.tipsTexts).setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.tipsTexts).setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
		activity.adapter.setCourses(list);
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.networkManager.getType() == 1) {
			activity.showErrorWithRetry(R.drawable.pic_com16, activity.getString(R.string.prompt_clear), activity.networkCallback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (activity.networkManager.getType() == 1) {
			activity.showErrorWithRetry(R.drawable.pic_com16, activity.getString(R.string.prompt_clear), activity.networkCallback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onNetworkError(Message msg) {
		if (activity.networkManager.getType() == 1) {
			activity.showErrorWithRetry(R.drawable.pic_com13, activity.getString(R.string.prompt_broken_networks), activity.networkCallback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (activity.networkManager.getType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_warning_icon, activity.getString(R.string.no_data), activity.networkCallback, true);
		}
		// This check runs whatever the type, so the login dialog can appear with or without the
		// error page. Its owner is getParent() rather than hostActivity.
		if (msg.arg2 == 10001) {
			DialogHelper.showOneButtonRes(activity.getParent(), R.string.prompt_title, (String) msg.obj, R.string.login, new LoginPromptClickListener(this));
		}
	}
}
