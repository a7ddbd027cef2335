/*
 * Submit handler that checks the complete-info form before sending it. With genderType 1 it needs
 * name, card and address filled and the address equal to the card; otherwise it needs the wechat
 * and QQ fields filled. The first failing check shows a toast and stops, and when every check
 * passes it runs request type 1 with the activity callback.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CompleteInfoSubmitListener implements View.OnClickListener {
    final O20_CompleteInfoActivity activity;

    CompleteInfoSubmitListener(O20_CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Editable name = this.activity.nameInput.getText();
        Editable card = this.activity.cardInput.getText();
        Editable use_card = this.activity.addressInput.getText();
        Editable wechat = this.activity.wechatInput.getText();
        Editable qq = this.activity.qqInput.getText();
        // Any genderType other than 1, including 0, falls through to the wechat and QQ checks.
        if (this.activity.genderType == 1) {
            if (TextUtils.isEmpty(name)) {
                // The field's hint text doubles as the toast message.
                ToastUtil.showToast(this.activity.hostActivity, this.activity.nameInput.getHint().toString());
                return;
            } else if (TextUtils.isEmpty(card)) {
                ToastUtil.showToast(this.activity.hostActivity, this.activity.cardInput.getHint().toString());
                return;
            } else if (TextUtils.isEmpty(use_card)) {
                ToastUtil.showToast(this.activity.hostActivity, this.activity.addressInput.getHint().toString());
                return;
            } else if (!use_card.toString().equals(card.toString())) {
                ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.no_bind_2_id_4_different));
                return;
            }
        } else if (TextUtils.isEmpty(wechat)) {
            ToastUtil.showToast(this.activity.hostActivity, this.activity.wechatInput.getHint().toString());
            return;
        } else if (TextUtils.isEmpty(qq)) {
            ToastUtil.showToast(this.activity.hostActivity, this.activity.qqInput.getHint().toString());
            return;
        }
        this.activity.networkManager.execute(1, this.activity.callback);
    }
}
