/*
 * Checks the three inputs of the bind screen and sends the bind request through the activity's
 * network manager and callback. Empty fields are reported one at a time by toasting that field's
 * hint. Once all are filled, operateType decides how the second input is checked: as a phone
 * number, then request type 4, or as an email address, then request type 5.
 */
package com.example.examda.module.own.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.own.base.OperateTypeEnum;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.util.InputValidator;

/**
 * Keeps no state of its own; every value is read from the activity when the click happens.
 */
class BindSubmitClickListener implements OnClickListener {
    final O18_ModifyBindActivity activity;

    BindSubmitClickListener(O18_ModifyBindActivity activity) {this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The nesting sets which hint is shown: with all three fields empty, only the first
        // input's hint is toasted.
        if (activity.firstInput.getText() != null
                && !TextUtils.isEmpty(activity.firstInput.getText())) {
            if (activity.secondInput.getText() != null
                    && !TextUtils.isEmpty(activity.secondInput.getText())) {
                if (activity.codeInput.getText() != null
                        && !TextUtils.isEmpty(activity.codeInput.getText())) {
                    // If operateType matches none of the four enum values, the filled form sends
                    // nothing and shows no message.
                    if (activity.operateType == OperateTypeEnum.BINDTEL.TYPEVALUE
                            || activity.operateType == OperateTypeEnum.MODIFYTEL.TYPEVALUE) {
                        final InputValidator validator = new InputValidator();
                        // The trimmed text is what gets validated; returning here leaves no
                        // request started.
                        if (!validator.isPhone(activity.secondInput.getText().toString().trim())) {
                            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.item_hint_phone_error));
                            return;
                        }

                        // For type 4, ModifyBindRequestCallback.doRequest calls bindTelephone with
                        // the second input and the code input.
                        activity.networkManager.request(4, activity.callback);

                    } else if (activity.operateType == OperateTypeEnum.BINDEMAIL.TYPEVALUE || activity.operateType == OperateTypeEnum.MODIFYEMAIL.TYPEVALUE) {
                        final InputValidator validator = new InputValidator();
                        if (!validator.isEmail(activity.secondInput.getText().toString().trim())) {
                            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.item_hint_email_error));
                            return;
                        }

                        // For type 5, doRequest sends the first, second and code inputs to
                        // bindEmail.
                        activity.networkManager.request(5, activity.callback);
                    }
                } else {
                    // 显示输入提示信息
                    ToastUtil.showToast(activity.hostActivity, activity.codeInput.getHint().toString());
                }
            } else {
                // 显示输入提示信息
                ToastUtil.showToast(activity.hostActivity, activity.secondInput.getHint().toString());
            }
        } else {
            // 显示输入提示信息
            ToastUtil.showToast(activity.hostActivity, activity.firstInput.getHint().toString());
        }
    }
}
