/*
 * Checks the add-address form and then submits it as network task 1. The checks run in a fixed
 * order and stop at the first failure with a toast: name, phone, login state, detail, chosen
 * address, phone length, detail length. AddressSubmitCallback starts only when every check passes.
 */
package com.example.examda.module.own.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class AddressSubmitListener implements View.OnClickListener {
    final O25_AddAddress activity;

    AddressSubmitListener(O25_AddAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String startCity = activity.addressText.getText().toString();

        String names = activity.nameEdit.getText().toString().trim();
        String phone = activity.phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(names)) {
            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.name_is_null));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.phone_is_null));
            return;
        }

        if (activity.appSession.isLoggedOut(activity.hostActivity)) {
            ToastUtil.showToastById(activity.hostActivity, R.string.no_login);
            return;
        }

        if (TextUtils.isEmpty(activity.detailEdit.getText().toString().trim())) {
            ToastUtil.showToastById(activity.hostActivity, R.string.address_details_cannot_be_empty);
            return;
        }

        if (startCity.equals("")) {
            ToastUtil.showToastById(activity.hostActivity, R.string.address_cannot_be_empty);
            return;
        } else if (activity.phoneEdit.length() != 11) {
            ToastUtil.showToastById(activity.hostActivity, R.string.mobile_length);
            return;
        } else if (activity.detailEdit.length() < 5) {
            ToastUtil.showToastById(activity.hostActivity, R.string.details_address);
            return;
        } else {
            activity.networkManager.execute(1, new AddressSubmitCallback(this));
        }
    }
}
