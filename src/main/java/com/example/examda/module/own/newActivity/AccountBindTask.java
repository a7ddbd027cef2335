/*
 * Network callback that logs in with the account and password typed on the bind screen, showing a
 * submitting dialog while it runs. On success it marks the stored member info as having an updated
 * password, saves it, and records the trimmed username, password and an account login type in the
 * session. If the member info says a mobile is bound, it chains request type 4 through
 * BindSuccessTask; otherwise it opens the modify-bind screen and closes this one.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.UserSession;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;

class AccountBindTask extends NetworkCallback {

	final NO04_AccountBindActivity owner;

	AccountBindTask(NO04_AccountBindActivity par) {
		owner = par;
	}

	@Override
	public void onStart() {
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
		// The null check covers the case where loadingDialog was never assigned.
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}
		DialogHelper.showOneButtonRes(owner.hostActivity, R.string.dialog_tip,
				(String) msg.obj, R.string.dialog_button_ok, null);
	}

	@Override
	public Message doRequest() {
		Message resultMsg = null;
		AccountApi api = new AccountApi();
		// The field text is sent untrimmed here, while the values stored in onSuccess are trimmed.
		resultMsg = api.loginByAccount(owner.hostActivity, owner.accountInput.getText().toString(),
				owner.secretInput.getText().toString());
		return resultMsg;
	}

	@Override
	public void onSuccess(Message msg) {
		// If no member info is stored, nothing else happens: the session is left as it was and the
		// screen stays open.
		UserInfo2 info = owner.appSession.getMemberInfo(owner.hostActivity);
		if (info != null) {
			String username = owner.accountInput.getText().toString().trim();
			String password = owner.secretInput.getText().toString().trim();
			info.setUpdatePwd(true);
			owner.appSession.saveUserInfo(owner.hostActivity, info, false);
			UserSession appSession = UserSession.from(owner.hostActivity);
			appSession.setUsername(username);
			appSession.saveCredentials(username, password);
			appSession.setLoginType("ZHANGHAO");

			if (info.isBindMobile()) {
				// BindSuccessTask reaches the activity through its owner field, which is this
				// task.
				owner.networkManager.execute(4, new BindSuccessTask(this));
			} else {
				Intent intent = new Intent(owner.hostActivity, NO05_ModifyBindActivity.class);
				owner.startActivity(intent);
				owner.finish();
			}
		}
	}
}
