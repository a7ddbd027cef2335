/*
 * Network callback for the third-party bind screen, driven by the request type: 3 sends cityId to
 * confirmPassword, 1 binds the platform with openId, accessToken and randomState, and 2 unbinds
 * it. After a successful check, partyType and the platform's bound flag decide between unbinding
 * and starting that platform's authorization. After a bind or unbind, the platform's label, icon
 * and flag are updated, saved to the user info and returned to the caller. A loading dialog spans
 * each request.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class TrdPartyBindTask extends NetworkCallback {
    final O19_TrdPartyBindActivity activity;

    TrdPartyBindTask(O19_TrdPartyBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog is kept on the activity so that onFinish and onFailure can close it.
        this.activity.dialog = new LoadingDialog(this.activity.hostActivity, this.activity.getString(R.string.loading_message), false);
    }

    @Override
    public void onFinish() {
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
    }

    /**
     * A failure closes the dialog here and shows result.obj as the message text.
     */
    @Override
    public void onFailure(Message result) {
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.d_title_info, (String) result.obj, R.string.confirm, null);
    }

    @Override
    public void onSuccess(Message result) {
        String toastContent;
        // The result needs both arg2 10006 and SUCCESS; any other successful result leaves the
        // screen and flags unchanged.
        if (result.arg2 == 10006 && result.what == NetworkCallback.SUCCESS) {
            // Types 1 and 2 share one update path, where getRequestType() == 1 selects the bound
            // state and 2 the unbound one.
            if (this.activity.networkManager.getRequestType() == 1 || this.activity.networkManager.getRequestType() == 2) {
                if (this.activity.networkManager.getRequestType() == 1) {
                    toastContent = this.activity.getString(R.string.text_bind_success);
                } else {
                    toastContent = this.activity.getString(R.string.text_binding_removed);
                }
                ToastUtil.showToast(this.activity.hostActivity, toastContent);
                // Only "sina", "qq" and "wechat" update a row, and the bound icon is the drawable
                // ending in _b.
                if (this.activity.platform.equals("sina")) {
                    ((TextView) this.activity.findViewById(R.id.txt_bind_sina)).setText(this.activity.networkManager.getRequestType() == 1 ? this.activity.getString(R.string.bound_state) : this.activity.getString(R.string.not_bound_state_sina));
                    ((ImageView) this.activity.findViewById(R.id.img_bind_sina)).setImageDrawable(this.activity.networkManager.getRequestType() == 1 ? this.activity.getResources().getDrawable(R.drawable.third_party_login_sina_b) : this.activity.getResources().getDrawable(R.drawable.third_party_login_sina));
                    // The flag mirrors the row, so a successful type-2 unbind of Sina sets
                    // bindSina to false.
                    this.activity.bindSina = this.activity.networkManager.getRequestType() == 1;
                } else if (this.activity.platform.equals("qq")) {
                    ((TextView) this.activity.findViewById(R.id.txt_bind_qq)).setText(this.activity.networkManager.getRequestType() == 1 ? this.activity.getString(R.string.bound_state) : this.activity.getString(R.string.not_bound_state_qq));
                    ((ImageView) this.activity.findViewById(R.id.img_bind_qq)).setImageDrawable(this.activity.networkManager.getRequestType() == 1 ? this.activity.getResources().getDrawable(R.drawable.third_party_login_qq_b) : this.activity.getResources().getDrawable(R.drawable.third_party_login_qq));
                    this.activity.bindQq = this.activity.networkManager.getRequestType() == 1;
                } else if (this.activity.platform.equals("wechat")) {
                    ((TextView) this.activity.findViewById(R.id.txt_bind_wechat)).setText(this.activity.networkManager.getRequestType() == 1 ? this.activity.getString(R.string.bound_state) : this.activity.getString(R.string.not_bound_state_wechat));
                    ((ImageView) this.activity.findViewById(R.id.img_bind_wechat)).setImageDrawable(this.activity.networkManager.getRequestType() == 1 ? this.activity.getResources().getDrawable(R.drawable.third_party_login_wechat_b) : this.activity.getResources().getDrawable(R.drawable.third_party_login_wechat));
                    this.activity.bindWechat = this.activity.networkManager.getRequestType() == 1;
                }
                // Any bind sets anyBound to true. After an unbind it is cleared only when all
                // three flags are false and otherwise keeps its previous value; unbinding QQ while
                // WeChat stays bound leaves it true.
                if (this.activity.networkManager.getRequestType() == 1) {
                    this.activity.anyBound = true;
                } else if (!(this.activity.bindQq || this.activity.bindSina || this.activity.bindWechat)) {
                    this.activity.anyBound = false;
                }
                // All three flags are written, not only the changed one, so the stored info
                // matches the screen. With no stored user info, only the result intent is set.
                UserInfo2 userInfo = this.activity.appSession.getUserInfo(this.activity.hostActivity);
                if (userInfo != null) {
                    userInfo.setBindQq(this.activity.bindQq);
                    userInfo.setBindSinaWeibo(this.activity.bindSina);
                    userInfo.setBindWechat(this.activity.bindWechat);
                    this.activity.appSession.saveUserInfo(this.activity.hostActivity, userInfo, false);
                }
                Intent postData = new Intent();
                postData.putExtra("isBoundThird", this.activity.anyBound);
                // isBoundThird tells the caller whether any
                // platform is still bound.
                this.activity.setResult(Activity.RESULT_OK, postData);
            } else if (this.activity.networkManager.getRequestType() == 3) {
                // after the check, unbind an already bound platform, otherwise start its authorization
                if (this.activity.partyType == 1) {
                    // platform is set before request type 2 because doRequest passes it to
                    // unbindThirdPartyAccount.
                    if (this.activity.bindSina) {
                        this.activity.platform = "sina";
                        this.activity.networkManager.execute(2, this.activity.callback);
                    } else {
                        this.activity.startSinaBind();
                    }
                } else if (this.activity.partyType == 2) {
                    // partyType 2 (QQ) and 3 (WeChat) follow the same pattern as Sina.
                    if (this.activity.bindQq) {
                        this.activity.platform = "qq";
                        this.activity.networkManager.execute(2, this.activity.callback);
                    } else {
                        this.activity.startQqBind();
                    }
                } else if (this.activity.partyType == 3) {
                    if (this.activity.bindWechat) {
                        this.activity.platform = "wechat";
                        this.activity.networkManager.execute(2, this.activity.callback);
                    } else {
                        this.activity.startWechatBind();
                    }
                }
            }
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        // The request type selects the API call, and an unknown type returns a null message.
        switch (this.activity.networkManager.getRequestType()) {
            case 1:
                // openId, accessToken and platform come from QQLoginListener, SinaAuthListener or
                // WechatLoginTask before they run type 1.
                msg = new AccountApi().bindThirdPartyAccount(this.activity.hostActivity, this.activity.openId, this.activity.accessToken, this.activity.platform, this.activity.randomState);
                break;
            case 2:
                msg = new AccountApi().unbindThirdPartyAccount(this.activity.hostActivity, this.activity.platform);
                break;
            case 3:
                // cityId holds the text confirmed in AccountInputDialogListener's dialog.
                msg = new AccountApi().confirmPassword(this.activity.hostActivity, this.activity.cityId);
                break;
        }
        return msg;
    }
}
