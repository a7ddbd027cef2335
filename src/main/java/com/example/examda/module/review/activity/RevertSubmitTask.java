/*
 * Sends the ids of the selected comments to the server for deletion while a loading dialog is
 * shown. On success it shows a toast, leaves edit mode, and reloads the list as a refresh so it
 * starts again from page 1. On failure it shows the server's message in a one-button dialog with
 * no follow-up action.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 删除选中的留言
 */
class RevertSubmitTask extends NetworkCallback {
	
	private final RevertSubmitListener listener;
	
	RevertSubmitTask(RevertSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		listener.activity.loadingDialog = new LoadingDialog(listener.activity.hostActivity, R.string.common_loading_3, false);
	}

	@Override
	public void onFinish() {
		listener.activity.loadingDialog.dismiss();
	}
	
	@Override
	public void onFailure(Message msg) {
		
		DialogHelper.showOneButtonRes(listener.activity.hostActivity, R.string.common_dialog_title, (String) msg.obj, R.string.common_dialog_button, null);
	}

	@Override
	public void onSuccess(Message msg) {
		
		ToastUtil.showToastById(listener.activity.hostActivity, R.string.cart_delete_task_toast);
		
		listener.activity.isEditing = false;
		
		listener.activity.updateEditBar();
		
		listener.activity.networkManager.load(2, listener.activity.requestCallback);
	}

	@Override
	public Message doRequest() {
		// The ids come from getRevertIds as one comma-separated string, for example "3,7".
		return new ExamApi2().deleteComment(listener.activity.hostActivity, listener.activity.adapter.getRevertIds());
	}
}
