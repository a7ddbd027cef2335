/*
 * Performs the daily sign-in for the activity held by SignRewardClickListener. doRequest calls the
 * sign-in API behind a loading dialog, and onSuccess stores the returned points in the saved user
 * info before reloading the sign-in data. A failure shows the server's message in a one-button
 * dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.module.own.view.CalendarUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Map;

class SignInTaskHandler extends NetworkCallback {

    final SignRewardClickListener outer;

    SignInTaskHandler(SignRewardClickListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onStart() {
        outer.activity.loadingDialog = new LoadingDialog(outer.activity.hostActivity, R.string.text_loading_sign_in, false);
    }

    @Override
    public void onFinish() {
        if (outer.activity.loadingDialog != null) {
            outer.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public Message doRequest() {
        return new AccountApi().signIn(outer.activity.hostActivity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message message) {
        Map<String, Object> map = (Map<String, Object>) message.obj;
        UserInfo2 userInfo = outer.activity.appSession.getUserInfo(outer.activity.hostActivity);
        if (userInfo != null) {
            // Each value is cast to int through unboxing, so allIntegral and tomorrowScore must be
            // present as Integers; a missing key throws on the null.
            userInfo.setIntegral(((int) map.get("allIntegral")));
            userInfo.setIntegralValue(((int) map.get("tomorrowScore")));
            userInfo.setLoginReward(true);
            outer.activity.appSession.saveUserInfo(outer.activity.hostActivity, userInfo, false);
        }
        //重新获取签到信息
        outer.activity.month = CalendarUtil.month;
        // Month and year are reset to CalendarUtil's static values before request type 2 reloads
        // the sign-in data through the activity's callback.
        outer.activity.year = CalendarUtil.year;
        outer.activity.networkManager.execute(2, outer.activity.callback);
    }

    @Override
    public void onFailure(Message message) {
        DialogHelper.showOneButtonRes(outer.activity.hostActivity, R.string.text_prompt, (String) message.obj, R.string.text_close, null);
    }
}
