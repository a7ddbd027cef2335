/*
 * Handles the network side of the bind and modify screen. doRequest picks an AccountApi call from
 * the request type set by the click listeners, and onSuccess handles the reply of that same type.
 * Types 1 and 2 send a phone or email code, type 3 changes the password, and types 4 and 5 bind a
 * telephone or an email. onSuccess reads secondInput again rather than a saved copy, so the stored
 * value is whatever the field holds when the reply arrives.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.UserSession;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ModifyBindRequestCallback extends NetworkCallback {
    final O18_ModifyBindActivity activity;

    ModifyBindRequestCallback(O18_ModifyBindActivity activity) {this.activity = activity;
    }

    @Override
    public void onStart() {
        // Stored on the activity so that onFinish and onFailure can dismiss it later.
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, activity.getString(
                R.string.loading_dialog_message), false);
    }

    @Override
    public void onFinish() {
        // The dialog is null if onStart has not run, so this guard prevents a crash on early
        // dismissal.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        // Dismissed here as well, before the warning dialog opens.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // msg.obj is cast to String, so a failure message of any other type throws
        // ClassCastException.
        DialogHelper.showOneButtonRes(activity.hostActivity,
                R.string.title_message_warmth_prompt, (String) msg.obj,
                R.string.button_cancel, null); // 单按钮对话框
    }
    
    @Override
    public void onSuccess(Message msg) {
        // Built once for every type; only types 3, 4 and 5 return it, and only 4 and 5 add extras.
        Intent intent = new Intent();
        switch (activity.networkManager.getRequestType()) {
            case 1:
                // Type 1 starts the activity's countdown after the phone code is sent.
                activity.countDownTimer.start();
                break;
            case 2:
                // Type 2 only toasts; no countdown starts for email codes.
                ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.item_hint_have_send_email));
                break;
            case 3:// 验证第二次输入
                // Success needs both what NetworkCallback.SUCCESS and arg2 10006 plus a non-null obj; otherwise
                // the screen stays open with no message.
                if (msg.what == NetworkCallback.SUCCESS
                        && msg.arg2 == 10006) {
                    // A null obj ends the handling here without a toast and without finishing.
                    if (msg.obj != null) {
                        UserSession session = UserSession.getInstance(activity.hostActivity);
                        // Only an account login updates its stored password to the new trimmed
                        // value; other login types keep theirs.
                        if ("ZHANGHAO".equals(session.getLoginType())) {// 账号登录
                            session.savePassword(session.getAccount(), activity.secondInput.getText().toString().trim());
                        }
                        ToastUtil.showToastById(activity.hostActivity, R.string.msg_modify_isok);
                        // The returned intent has no extras for a password change.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
                break;
            case 4:
                if (msg.what == NetworkCallback.SUCCESS
                        && msg.arg2 == 10006) {
                    if (msg.obj != null) {
                        // The server's text is toasted before the local profile is updated.
                        ToastUtil.showToast(activity.hostActivity, msg.obj.toString());

                        // Without cached user info the local copy stays as it was, but the screen
                        // still finishes with RESULT_OK.
                        UserInfo2 userInfo = activity.appSession.getUserInfo(activity.hostActivity);
                        if (userInfo != null) {
                            userInfo.setTelephone(activity.secondInput.getText().toString());
                            userInfo.setTelephoneBound(true);
                            activity.appSession.saveUserInfo(activity.hostActivity, userInfo, false);
                        }

                        // The caller gets the trimmed number under the key telephone.
                        intent.putExtra("telephone", activity.secondInput.getText().toString()
                                .trim());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
                break;
            case 5:
                if (msg.what == NetworkCallback.SUCCESS
                        && msg.arg2 == 10006) {
                    if (msg.obj != null) {
                        ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
                        UserInfo2 userInfo = activity.appSession.getUserInfo(activity.hostActivity);
                        if (userInfo != null) {
                            userInfo.setEmail(activity.secondInput.getText().toString());
                            userInfo.setEmailBound(true);
                            activity.appSession.saveUserInfo(activity.hostActivity, userInfo, false);
                        }

                        // Same flow as type 4, but the email field and email bound flag are
                        // updated and the address is returned under email.
                        intent.putExtra("email", activity.secondInput.getText().toString().trim());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Message doRequest() {
        // Stays null for any type other than 1 to 5.
        Message msg = null;
        switch (activity.networkManager.getRequestType()) {
            // The code goes to the new value typed in the second input.
            case 1:
                // 第一步修改：获取验证码
                msg = new AccountApi().sendPhoneCode(activity.hostActivity,
                        activity.secondInput.getText().toString());
                break;
            case 2:
                // 第一步修改：发送邮箱验证码
                msg = new AccountApi().sendEmailCode(activity.hostActivity,
                        activity.secondInput.getText().toString());
                break;
            // Sends the first and second inputs. ModifyBindSubmitListener has already checked that
            // the second matches codeInput, so codeInput serves only as a confirmation and is not
            // sent.
            case 3:
                // 第二步修改：修改提交
                msg = new AccountApi().modifyPassword(activity.hostActivity,
                        activity.firstInput.getText().toString(), activity.secondInput.getText().toString());
                break;
            // Sends the phone number from the second input and the code from codeInput; the first
            // input is not sent.
            case 4:
                // 修改手机号提交
                msg = new AccountApi().bindTelephone(activity.hostActivity,
                        activity.secondInput.getText().toString(), activity.codeInput.getText()
                        .toString());
                break;
            // Unlike the phone call, email binding also sends the first input.
            case 5:
                // 修改邮箱号提交
                msg = new AccountApi().bindEmail(activity.hostActivity,
                        activity.firstInput.getText().toString(), activity.secondInput.getText().toString()
                        , activity.codeInput.getText().toString());
                break;
            default:
                break;
        }
        return msg;
    }
}
