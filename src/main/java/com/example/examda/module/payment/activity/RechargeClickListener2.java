/*
 * Submit handler on the recharge screen. It reads the card number, password and amount fields,
 * each trimmed. Only when all three are non-empty does it send network request 1 with a
 * RechargeTask holding those values.
 */
package com.example.examda.module.payment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class RechargeClickListener2 implements View.OnClickListener {
    final P04_RechargeActivity activity;

    RechargeClickListener2(P04_RechargeActivity activity1) {
        super();
        activity = activity1;
    }

    public void onClick(View view) {
        // The three fields are looked up again on every click rather than cached.
        EditText num = (EditText) activity.findViewById(R.id.recharge_click_listener2_num);
        EditText password = (EditText) activity.findViewById(R.id.recharge_click_listener2_password);
        EditText money = (EditText) activity.findViewById(R.id.recharge_click_listener2_money);
        String numStr = num.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();
        String moneyStr = money.getText().toString().trim();

        // The checks run in field order and stop at the first empty field. A form with both the
        // number and the amount empty reports only the number.
        if (TextUtils.isEmpty(numStr))
            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.recharge_click_listener2_toast));
        else if (TextUtils.isEmpty(passwordStr))
            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.recharge_click_listener2_toast_2));
        else if (TextUtils.isEmpty(moneyStr))
            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.recharge_click_listener2_toast_3));
        else
            activity.networkManager.request(1, new RechargeTask(this, numStr, passwordStr, moneyStr));
    }
}
