/*
 * Network callback for the complete-info screen. It sends an account login, shows a submitting
 * dialog while running, and on success hands off to LoginChecker.checkLogin with true. On failure
 * it dismisses the dialog and shows the server's message text in a one-button dialog.
 */
package com.example.examda.module.own.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.security.LoginChecker;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CompleteInfoTask extends NetworkCallback {

	final NO03_CompleteInfoActivity owner;

	CompleteInfoTask(NO03_CompleteInfoActivity par) {
		owner = par;
	}

	@Override
	public void onStart() {
		// onFinish and onFailure both check this dialog for null before dismissing it.
		owner.loadingDialog = new LoadingDialog(owner.hostActivity, owner.getString(R.string.submitting), false);
	}

	@Override
	public void onFinish() {
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}
		DialogHelper.showOneButtonRes(owner.hostActivity, R.string.dialog_tip,
				(String) msg.obj, R.string.dialog_button_ok, null);
	}

	@Override
	public void onSuccess(Message msg) {
		LoginChecker.checkLogin(owner.hostActivity, true);
	}

	@Override
	public Message doRequest() {
		AccountApi api = new AccountApi();
		// Both credentials are empty strings; nothing from the screen's inputs is sent.
		return api.loginByAccount(owner.hostActivity, "", "");
	}

}
