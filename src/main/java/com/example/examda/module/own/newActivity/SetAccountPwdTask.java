/*
 * Sends the account-name and/or password setup request, and the network manager's mode decides
 * which: 1 sets only the name, 2 only the password, 3 both. On success it writes the same values
 * into the local member info and login session, then starts AccountPwdSuccessTask as a follow-up.
 * A loading dialog is created in onStart and dismissed on finish and on failure.
 */
package com.example.examda.module.own.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class SetAccountPwdTask extends NetworkCallback {
	final NO08_SetAccountPwdActivity activity;

	SetAccountPwdTask(NO08_SetAccountPwdActivity activity) {
		this.activity = activity;
	}

	// 任务开始之前的一些初始化工作
	@Override
	public void onStart() {
		// A new dialog is created for each run; onFinish and onFailure dismiss whichever instance
		// is stored in the activity.
		activity.loadingDialog = new LoadingDialog(activity.hostActivity,
				activity.getString(R.string.common_loading_2), false);
	}

	// 任务结束之后要做的一些清理工作
	@Override
	public void onFinish() {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
	}

	// 添加，修改，请求，删除失败之后的处理(一般为网络请求失败)
	@Override
	public void onFailure(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}

		// msg.obj must be a String message; it is shown in a one-button dialog.
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.common_dialog_title, (String)msg.obj, R.string.common_dialog_button, null);
	}

	// 请求成功之后的处理
	@Override
	public void onSuccess(Message msg) {
		if (activity.networkManager.getMode() == 1) {
			AppManager.getInstance().getMemberInfo(activity.hostActivity).setUserName(activity.singleInput.getText().toString().trim());
		} else if (activity.networkManager.getMode() == 2) {
			UserSession tokenUtils = UserSession.getInstance(activity.hostActivity);
			// Mode 2 keeps the stored user name and saves it with the new password.
			String username = tokenUtils.getLoginInfo().getUserName();
			tokenUtils.setCurrentUser(username);
			tokenUtils.saveLogin(username, activity.newPwdInput.getText().toString().trim());
			tokenUtils.setLoginType("ZHANGHAO");
		} else {
			// Mode 3, and any mode other than 1 or 2, stores both the entered name and the new
			// password.
			AppManager.getInstance().getMemberInfo(activity.hostActivity).setUserName(activity.singleInput.getText().toString().trim());
			UserSession tokenUtils = UserSession.getInstance(activity.hostActivity);
			tokenUtils.setCurrentUser(activity.singleInput.getText().toString().trim());
			tokenUtils.saveLogin(activity.singleInput.getText().toString().trim(), activity.newPwdInput.getText().toString().trim());
			tokenUtils.setLoginType("ZHANGHAO");
		}
		// The follow-up runs as task 1 on the same network manager.
		activity.networkManager.startTask(1, new AccountPwdSuccessTask(this));
	}

	// 创建待执行的任务，并返回
	@Override
	public Message doRequest() {
		Message msg = null;
		switch (activity.networkManager.getMode()) {
		case 1:
			AccountApi api = new AccountApi();
			msg = api.initAccount(activity.hostActivity,
					activity.singleInput.getText().toString().trim(), "");
			break;
		case 2:
			api = new AccountApi();
			msg = api.initAccount(activity.hostActivity, "", activity.newPwdInput.getText().toString().trim());
			break;
		case 3:
			api = new AccountApi();
			msg = api.initAccount(activity.hostActivity,
					activity.singleInput.getText().toString().trim(), activity.newPwdInput.getText().toString().trim());
			break;
		// Any other mode leaves msg null.
		default:
			break;
		}
		return msg;
	}
}
