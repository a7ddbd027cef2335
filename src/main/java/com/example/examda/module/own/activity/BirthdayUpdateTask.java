/*
 * Saves the value confirmed in PhoneInputDialog as a birthday through ProfileRequest; the dialog
 * runs this task as request 7. A saving dialog is shown while it runs. On success the suffix part
 * goes into identityText, and on failure an error dialog appears.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.own.profile.ProfileRequest;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class BirthdayUpdateTask extends NetworkCallback {
	final PhoneInputDialog owner;

    BirthdayUpdateTask(PhoneInputDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
		owner.owner.activity.loadingDialog = new LoadingDialog(owner.owner.activity.hostActivity, R.string.tm_saving, false);
	}
	
	@Override
	public void onFinish() {
		// Guarded because onFinish may run when no dialog was created.
		if(owner.owner.activity.loadingDialog!=null){
			owner.owner.activity.loadingDialog.dismiss();
		}
	}
	
	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(owner.owner.activity.hostActivity, R.string.tm_sync_payments_title, owner.owner.activity.getString(R.string.tm_sync_payments_error), R.string.tm_ok, new BirthdayRetryClickListener(this));
	}

	@Override
	public void onSuccess(Message msg) {
		// emptyText holds only the part after the first five characters, e.g. 05月12日, the same
		// month-day form UserInfoTask shows.
		owner.owner.activity.identityText.setText(owner.owner.activity.emptyText);
	}
	
	@Override
	public Message doRequest() {
		// PhoneInputDialog.onConfirm splits the entry into its first five characters (areaCode)
		// and the rest (emptyText), so joining them restores the full entry.
		String birthday = owner.owner.areaCode+owner.owner.activity.emptyText;
		// Example: 1990年05月12日 becomes 1990-05-12; the year and month markers turn into dashes and
		// the day marker is dropped.
		birthday = birthday.replace("年", "-").replace("月", "-").replace("日", "");
		return new ProfileRequest().requestBirthdayUpdate(owner.owner.activity.hostActivity, birthday);
	}


}
