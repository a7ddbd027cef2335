/*
 * Sends a verification code to the address typed in the second input. In phone modes it checks a
 * phone number and sends request type 1; in email modes it checks an email and sends type 2, both
 * handled by ModifyBindRequestCallback. An empty field toasts its hint, and an invalid value
 * toasts the matching error and sends nothing.
 */
package com.example.examda.module.own.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.own.base.OperateTypeEnum;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.util.InputValidator;

class SendEmailCodeClickListener implements OnClickListener {
    final O18_ModifyBindActivity activity;

    SendEmailCodeClickListener(O18_ModifyBindActivity activity) {this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.secondInput.getText() != null && !TextUtils.isEmpty(activity.secondInput.getText())) {
            // Any other operateType sends nothing and shows no message.
            if (activity.operateType == OperateTypeEnum.BINDTEL.TYPEVALUE || activity.operateType == OperateTypeEnum.MODIFYTEL.TYPEVALUE) {
                final InputValidator validator = new InputValidator();
                if (!validator.isPhone(activity.secondInput.getText().toString().trim())) {
                    ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.item_hint_phone_error));
                    return;
                }
                // On success, type 1 starts the activity's countdown timer.
                activity.networkManager.request(1, activity.callback);
            } else if (activity.operateType == OperateTypeEnum.BINDEMAIL.TYPEVALUE || activity.operateType == OperateTypeEnum.MODIFYEMAIL.TYPEVALUE) {
                final InputValidator validator = new InputValidator();
                if (!validator.isEmail(activity.secondInput.getText().toString().trim())) {
                    ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.item_hint_email_error));
                    return;
                }
                // On success, type 2 only toasts; no countdown starts.
                activity.networkManager.request(2, activity.callback);
            }
        } else {
            // 显示输入提示信息
            ToastUtil.showToast(activity.hostActivity, activity.secondInput.getHint().toString());
        }
    }
}
