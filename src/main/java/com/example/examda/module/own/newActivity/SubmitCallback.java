/*
 * Runs the requests of BindVerifyFragment and picks them by the fragment's requestSender type.
 * Type 1 checks a mobile code, type 2 completes the rebind with the entered email, and type 3
 * checks the entered email. It opens the fragment's progressDialog in onStart and closes it in
 * onFinish and onFailure; on failure it also shows msg.obj and resets the form.
 */
package com.example.examda.module.own.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class SubmitCallback extends NetworkCallback {

    final BindVerifyFragment owner;

    SubmitCallback(BindVerifyFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.progressDialog = new LoadingDialog(owner.getActivity(),
                owner.getString(R.string.submitting), false);
    }

    @Override
    public void onFinish() {
        if (owner.progressDialog != null) {
            owner.progressDialog.close();
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (owner.progressDialog != null) {
            owner.progressDialog.close();
        }
        DialogHelper.showOneButtonRes(owner.getActivity(), R.string.common_dialog_title, (String) msg.obj,
                R.string.common_dialog_button, null);
        // 提交报错重置表单
        owner.resetForm();
    }

    @Override
    public void onSuccess(Message msg) {

        // Type 1 restarts the countdown at 60 seconds. Type 2 stores the new mobile on the member
        // info, marks it bound, saves it and closes the host activity. Type 3 notifies
        // resultListener when one is set.
        switch (owner.requestSender.getType()) {
        case 1:
            owner.countdownTimer.reset();
            owner.countdownTimer.setSecondsLeft(60);
            owner.countdownTimer.start();
            break;

        case 2:
            UserInfo2 user = AppManager.getInstance()
                    .getMemberInfo(owner.getActivity());
            // The mobile is read from the input at success time and trimmed.
            user.setMobile(owner.mobileInput.getText().toString().trim());
            user.setBindMobile(true);
            AppManager.getInstance().saveUserInfo(owner.getActivity(), user, false);
            ToastUtil.showToast(owner.getActivity(), (String) msg.obj);
            owner.getActivity().finish();
            break;
        case 3:
        	if (owner.resultListener!=null) {
				owner.resultListener.onResult();
			}
		default:
			break;
        }
    }

    @Override
    public Message doRequest() {
        // Stays null for a requestSender type outside 1 to 3, or for a requestType other than 1 or
        // 2 within type 1.
        Message msg = null;

        switch (owner.requestSender.getType()) {
        case 1:
            // requestType 1 checks the code against the typed mobile, while 2 uses the mobile
            // already stored in the session's user info.
            switch (owner.requestType) {
            case 1:
                msg = new AccountApi().checkMobileCode(owner.getActivity(), owner.mobileInput
                        .getText().toString().trim(), owner.codeInput.getText()
                        .toString().trim());
                break;
            case 2:
                msg = new AccountApi().checkMobileCode(owner.getActivity(),
                		UserSession.getSession(owner.getActivity()).getUserInfo().getMobile(),
                		owner.codeInput.getText().toString().trim());
                break;
            }
            break;

        case 2:
            msg = new AccountApi().completeRebind(owner.getActivity(), owner.emailInput.getText()
                    .toString().trim());
            break;
        case 3:
        	msg = new AccountApi().checkCode(owner.getActivity(),owner.emailInput.getText().toString().trim());
        	break;
        }
        return msg;
    }

}
