/*
 * Follow-up request chained from AccountBindTask when the member already has a bound mobile. It
 * logs in by password with the trimmed bind-screen fields, reaching the activity through
 * owner.owner, and replaces that activity's shared loadingDialog in onStart. Success shows a toast
 * and closes the activity; failure dismisses the dialog and shows the server message in a
 * one-button dialog.
 */
package com.example.examda.module.own.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class BindSuccessTask extends NetworkCallback {

	final AccountBindTask owner;

	BindSuccessTask(AccountBindTask par) {
		owner = par;
	}

	@Override
	public void onStart() {
		owner.owner.loadingDialog = new LoadingDialog(owner.owner.hostActivity, owner.owner.getString(R.string.submitting), false);
	}

	@Override
	public void onFinish() {
		if (owner.owner.loadingDialog != null) {
			owner.owner.loadingDialog.dismiss();
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (owner.owner.loadingDialog != null) {
			owner.owner.loadingDialog.dismiss();
		}
		// msg.obj is cast to String, so a failure message must carry its text there.
		DialogHelper.showOneButtonRes(owner.owner.hostActivity, R.string.dialog_tip,
				(String) msg.obj, R.string.dialog_button_ok, null);
	}

	@Override
	public void onSuccess(Message msg) {
		ToastUtil.showToast(owner.owner.hostActivity, owner.owner.getString(R.string.account_update_usercenter_succ));
		owner.owner.finish();
	}

	@Override
	public Message doRequest() {
		return new AccountApi().loginByPassword(owner.owner.hostActivity, owner.owner.accountInput.getText().toString().trim(),
				owner.owner.secretInput.getText().toString().trim());
	}

}
