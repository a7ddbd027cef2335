/*
 * Network callback shared by the login activity's third-party paths; it picks its request from the
 * network manager's current type. Type 4 logs in with the username, password and token fields
 * filled by the QQ and Weibo listeners, and type 3 fetches a WeChat token using the session's
 * token; both clear the network service first. Their success starts type 2, a marked-category
 * sync, whose success or failure ends in LoginChecker.checkLogin.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.own.security.LoginChecker;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class UserLoginTask extends NetworkCallback {

	final NO01_UserLoginActivity owner;

	UserLoginTask(NO01_UserLoginActivity par) {
		owner = par;
	}

	@Override
	public void onStart() {
		// No loading dialog is created for the type 2 sync.
		if(owner.networkManager.getType()!=2) {
			owner.loadingDialog = new LoadingDialog(owner.hostActivity, R.string.loading_user_infomation, false);
		}
	}

	@Override
	public void onFinish() {
		if (owner.networkManager.getType()==2) {
			owner.loadingDialog.dismiss();
		}
	}

	@Override
	public Message doRequest() {
		Message resultMsg = null;
		// Any other type returns null.
		switch (owner.networkManager.getType()) {
			case 2:
				QuestionBankApi api = new QuestionBankApi();
				resultMsg = api.syncMarkCategories(owner.hostActivity);
				break;
			case 4:
				CrashApplication.getInstance().getNetworkService().clear();
				resultMsg = new AccountApi().loginByThirdParty(owner.hostActivity,
						owner.username, owner.password, owner.token, null, "", "");
				break;
			case 3:
				CrashApplication.getInstance().getNetworkService().clear();
				AccountApi accountApi = new AccountApi();
				resultMsg = accountApi.fetchWechatToken(owner.hostActivity,
						owner.appSession.getToken(), true);
				break;
		}
		return resultMsg;
	}

	@Override
	public void onSuccess(Message msg) {
		Intent intent = new Intent();
		// Each path sets result code 1 with "succ"="1000"; only types 3 and 4 go on to the sync.
		if (owner.networkManager.getType() == 3||owner.networkManager.getType() == 4) {
			owner.networkManager.execute(2, owner.requestCallback);
			intent.putExtra("succ", "1000");
			owner.hostActivity.setResult(1, intent);
		} else {
			LoginChecker.checkLogin(owner.hostActivity, false);
			intent.putExtra("succ", "1000");
			owner.hostActivity.setResult(1, intent);
		}
	}

	@Override
	public void onFailure(Message msg) {

		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}
		// Error code 10200 opens the account-bind screen, passing the message as the "msg" extra
		// that AccountBindClickListener later appends to the registration URL; "" + msg.obj turns
		// a null obj into the text "null".
		if (msg.arg2 == 10200) {
			Intent intent = new Intent(owner.hostActivity, NO04_AccountBindActivity.class);
			intent.putExtra("msg", "" + msg.obj);
			owner.startActivity(intent);
			owner.finish();
		} else {
			// A failed sync is passed on to onSuccess; other failures show the server message and
			// reset pendingRequest to 0.
			if(owner.networkManager.getType()!=2) {
				owner.loadingDialog.dismiss();
				DialogHelper.showOneButtonRes(owner.hostActivity, R.string.dialog_tip,
						(String) msg.obj, R.string.dialog_button_ok, null);
				owner.pendingRequest = 0;
			}else if(owner.networkManager.getType()==2){
				onSuccess(msg);
			}
		}
	}
}
