/*
 * Sends the trimmed nickname to AccountApi.updateNickname. onStart stores a saving dialog on the
 * activity, and onFinish dismisses it if present. On success it shows a toast, returns the name in
 * a nikename extra with RESULT_OK and closes the screen. On failure it shows an error dialog
 * handled by NicknameRetryClickListener.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class NicknameUpdateTask extends NetworkCallback {
	final O10_ChangeNicknameActivity activity;

    NicknameUpdateTask(O10_ChangeNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.tm_saving, false);
	}
	
	@Override
	public void onFinish() {
		if(activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
		}
	}
	
	@Override
	public Message doRequest() {
		// The text is read from the field when the request runs, not when save was clicked, so the
		// value sent is whatever nicknameEdit holds at that moment.
		return new AccountApi().updateNickname(activity.hostActivity, activity.nicknameEdit.getText().toString().trim());
	}

	@Override
	public void onSuccess(Message msg) {
		ToastUtil.show(activity.hostActivity, R.string.gender_update_task_text);
		Intent i = new Intent();
		// The value is trimmed the same way as in doRequest, so the extra matches what was sent.
		// The key nikename must match what the receiving activity reads.
		i.putExtra("nikename", activity.nicknameEdit.getText().toString().trim());
		activity.setResult(Activity.RESULT_OK, i);
		activity.finish();
	}

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.tm_sync_payments_title, activity.getString(R.string.tm_nickname_error), R.string.tm_ok, new NicknameRetryClickListener(this));
	}

}
