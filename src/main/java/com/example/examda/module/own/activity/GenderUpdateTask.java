/*
 * Saves the gender field of O11_SetGenderActivity through AccountApi.updateGender, converting the
 * int to a string. A saving dialog is stored on the activity in onStart and dismissed in onFinish
 * if present. On success it shows a toast, returns the value with RESULT_OK and closes the screen.
 * On failure it shows an error dialog handled by FinishIfVerifiedClickListener.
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

class GenderUpdateTask extends NetworkCallback {
	final O11_SetGenderActivity activity;

    GenderUpdateTask(O11_SetGenderActivity activity) {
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
		return new AccountApi().updateGender(activity.hostActivity, String.valueOf(activity.gender));
	}

	@Override
	public void onSuccess(Message msg) {
		ToastUtil.show(activity.hostActivity, R.string.gender_update_task_text);
		Intent i = new Intent();
		// Uses the same String.valueOf conversion as doRequest, so the caller gets exactly what
		// was sent; for example, gender 2 becomes "2".
		i.putExtra("sex", String.valueOf(activity.gender));
		activity.setResult(Activity.RESULT_OK, i);
		activity.finish();
	}

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.tm_sync_payments_title, activity.getString(R.string.tm_gender_error), R.string.tm_ok, new FinishIfVerifiedClickListener(this));
	}
}
