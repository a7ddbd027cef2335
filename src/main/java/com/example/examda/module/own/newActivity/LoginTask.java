/*
 * Network callback for the account-and-password login in AccountInputFragment, run as two steps on
 * the fragment's request object. Type 1 clears the network service and logs in with the trimmed
 * fields; on success it stores the username, password and an account login type in the session and
 * starts type 2, which syncs marked question categories. Type 2 ends in LoginChecker.checkLogin
 * whether it succeeds or fails.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.manager.UserSession;
import com.example.examda.module.own.security.LoginChecker;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class LoginTask extends NetworkCallback {
	final AccountInputFragment owner;

	LoginTask(AccountInputFragment par) {
		owner = par;
	}


	@Override
	public void onStart() {
		owner.progressDialog = new LoadingDialog(owner.getActivity(), R.string.submitting, false);
	}

	@Override
	public void onFinish() {
		owner.progressDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		Message resultMsg = null;
		// Any type other than 1 or 2 sends nothing and returns null.
		if (owner.request.getType() == 1) {
			CrashApplication.getInstance().getNetworkService().clear();
			AccountApi api = new AccountApi();
			resultMsg = api.loginByPassword(owner.getActivity(), owner.accountInput.getText().toString().trim(), owner.secondInput.getText().toString().trim());
		}else if(owner.request.getType()==2){
			QuestionBankApi api = new QuestionBankApi();
			resultMsg = api.syncMarkCategories(owner.getActivity());
		}
		return resultMsg;
	}

	@Override
	public void onSuccess(Message msg) {
		if (owner.request.getType() == 1) {
			UserSession appSession = UserSession.from(owner.getActivity());
			appSession.setUsername(owner.accountInput.getText().toString().trim());
			appSession.saveCredentials(owner.accountInput.getText().toString().trim(), owner.secondInput.getText().toString().trim());
			appSession.setLoginType("ZHANGHAO");
			// The next step runs through the fragment's responseCallback.
			owner.request.execute(2, owner.responseCallback);
		}else{
			LoginChecker.checkLogin(owner.getActivity(), false);
		}
		// Reached for both types, so after a type 1 success the result (code 1, "succ"="1000") is
		// set before the type 2 sync has run.
		Intent	intent = new Intent();
		intent.putExtra("succ", "1000");
		owner.getActivity().setResult(1, intent);
	}

	@Override
	public void onFailure(Message msg) {
		// A failed type 2 sync is passed on to onSuccess, so the login still completes; only other
		// types show the error dialog.
		if (owner.request.getType() != 2) {
			owner.progressDialog.dismiss();
			DialogHelper.showOneButtonRes(owner.getActivity(), R.string.dialog_tip,
					(String) msg.obj, R.string.dialog_button_ok, null);
		}else if(owner.request.getType() == 2){
			onSuccess(msg);
		}
	}

}
