/*
 * Checks the password-change form before sending request type 3. Guests are stopped with a login
 * prompt. Next, each empty field's hint is toasted in order. Then the second and third entries
 * must match exactly, and the first and second must each have at least six characters. Only when
 * every check passes does ModifyBindRequestCallback call modifyPassword.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class ModifyBindSubmitListener implements OnClickListener {
    final O18_ModifyBindActivity activity;

    ModifyBindSubmitListener(O18_ModifyBindActivity activity) {this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.appSession.isGuest(activity.hostActivity)) {
            ToastUtil.showToastById(activity.hostActivity, R.string.show_unlogin_message);// 显示登陆提示信息
            return;
        }

        Editable first = activity.firstInput.getText(), second = activity.secondInput.getText(), third = activity.codeInput.getText();
        if (!TextUtils.isEmpty(first)) {
            if (!TextUtils.isEmpty(second)) {
                if (!TextUtils.isEmpty(third)) {
                    // Compared without trimming, so a trailing space makes otherwise equal entries
                    // differ.
                    if (!second.toString().equals(third.toString())) {
                        ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.item_hint_pwd_error));
                        return;
                    }

                    // Lengths count every raw character, spaces included; the third needs no check
                    // of its own because it equals the second. For example, 5 and 6 characters is
                    // rejected.
                    if (first.length() >= 6 && second.length() >= 6) {
                        activity.networkManager.request(3, activity.callback);
                    } else {
                        ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.item_hint_pwd_length_error));
                    }
                } else {
                    ToastUtil.showToast(activity.hostActivity, activity.codeInput.getHint().toString());
                }
            } else {
                ToastUtil.showToast(activity.hostActivity, activity.secondInput.getHint().toString());
            }
        } else {
            ToastUtil.showToast(activity.hostActivity, activity.firstInput.getHint().toString());// 显示输入提示信息
        }
    }

}
