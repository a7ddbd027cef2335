/*
 * Deletes one lesson from the trial list by calling MyClassApi.delTryLearn with its myClassId, and
 * shows a loading dialog until the request ends. A failure shows msg.obj in a one-button dialog. A
 * success edits the adapter's groups in place, shows the empty view or refreshes the list, and
 * then reloads the list in the background.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.module.newlesson.entity.CourseInfo;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 从试听列表移除课程的回调处理者
 */
class AuditionRemoveHandler extends NetworkCallback {
	final AuditionRemoveClickListener listener;
	private final int position;
	private final CourseInfo group;

	AuditionRemoveHandler(AuditionRemoveClickListener listener,
			int position, CourseInfo group) {
		this.listener = listener;
		this.position = position;
		this.group = group;
	}

	@Override
	public Message doRequest() {
		MyClassApi api = new MyClassApi();
		return api.delTryLearn(listener.adapter.activity.hostActivity, group.getMyClassId());
	};

	@Override
	public void onStart() {
		// The dialog is kept on the activity so that onFinish can dismiss it; onFinish expects
		// onStart to have run first.
		listener.adapter.activity.dialog = new LoadingDialog(
				listener.adapter.activity.getParent(), R.string.common_loading_2, true);
	};

	@Override
	public void onFinish() {
		listener.adapter.activity.dialog.dismiss();
	};

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(
				listener.adapter.activity.getParent(), R.string.common_dialog_title,
				(String) msg.obj, R.string.common_dialog_button, null);
	};

	@Override
	public void onSuccess(Message msg) {
		// The lesson is removed by object from the group found at the position recorded when the
		// row was bound.
		listener.adapter.groups.get(position).getTryLearnList().remove(group);
		if (listener.adapter.groups.get(position).getTryLearnList().size() <= 0) {
			// A group left with no lessons is dropped so that no header appears without rows.
			listener.adapter.groups.remove(position);
		}
		// When no groups remain, the empty view replaces the list instead of refreshing it.
		if (listener.adapter.groups.size() <= 0) {
			listener.adapter.activity.findViewById(R.id.activity_audition_empty_view)
					.setVisibility(View.VISIBLE);
			listener.adapter.activity.listView.setVisibility(View.GONE);
		} else {
			listener.adapter.notifyDataSetChanged();
		}
		// Reloads with request type 2, which AuditionListHandler runs without a loading screen.
		listener.adapter.activity.networkManager.start(2,
				listener.adapter.activity.networkCallback);
	};
}
