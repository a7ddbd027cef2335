/*
 * Follow-up request run after an account name or password has been set. It asks AccountApi for the
 * security level, and whether that succeeds or fails it shows a confirmation toast and closes the
 * screen. It reaches the activity only through the SetAccountPwdTask that starts it.
 */
package com.example.examda.module.own.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class AccountPwdSuccessTask extends NetworkCallback {
	final SetAccountPwdTask parent;

	AccountPwdSuccessTask(SetAccountPwdTask parent) {
		this.parent = parent;
	}

	// 任务结束的一些处理工作(获取数据失败)
	@Override
	public void onFailure(Message msg) {
		// TYPE_NEW picks the account-name toast and any other type picks the password toast;
		// onSuccess below makes the same choice.
		ToastUtil.showToastById(parent.activity.hostActivity, parent.activity.type == NO08_SetAccountPwdActivity.TYPE_NEW
				? R.string.account_name_success_task_toast : R.string.account_pwd_success_task_toast);

		parent.activity.onBackPressed();
	}

	// 任务结束的一些处理工作(正常的)
	@Override
	public void onSuccess(Message msg) {
		ToastUtil.showToastById(parent.activity.hostActivity, parent.activity.type == NO08_SetAccountPwdActivity.TYPE_NEW
				? R.string.account_name_success_task_toast : R.string.account_pwd_success_task_toast);

		parent.activity.onBackPressed();
	}

	// 创建待执行的任务，并返回
	@Override
	public Message doRequest() {
		AccountApi api = new AccountApi();
		return api.fetchSecurityLevel(parent.activity.hostActivity);
	}
}
