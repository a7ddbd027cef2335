/*
 * Sends the address update for the add-address form and reacts to the outcome. doRequest builds
 * the request from the trimmed name, phone and detail fields plus a province, city and county. On
 * success it shows a toast and closes the form. On failure it shows a one-button dialog whose
 * handler closes the form if the user is logged out. All state is read through
 * submitListener.activity.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.manager.UserSession;
import com.example.examda.module.own.profile.ProfileRequest;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;

class AddressSubmitCallback extends com.bravoza.library.methods.networking.NetworkCallback {
    final AddressSubmitListener submitListener;

    AddressSubmitCallback(AddressSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onFailure(Message msg) {
        // The dialog does not close the form itself. Its button is wired to
        // AddressDialogClickListener, which checks the login state again before deciding.
        DialogHelper.showOneButtonRes(submitListener.activity.hostActivity, R.string.error_no_login_title, submitListener.activity.getString(R.string.address_submit_callback_dialog_message),
                R.string.error_no_login_button, new AddressDialogClickListener(this));
    }

    @Override
    public void onSuccess(Message msg) {
        ToastUtil.showToastById(submitListener.activity.hostActivity, R.string.change_address_success);
        submitListener.activity.finish();
    }

    @Override
    public Message doRequest() {
        // All three saved values are read up front, even when the picked values are sent instead.
        String province = UserSession.getInstance(submitListener.activity.hostActivity).getProvince();
        String city = UserSession.getInstance(submitListener.activity.hostActivity).getCity();
        String county = UserSession.getInstance(submitListener.activity.hostActivity).getCounty();
        // 地址未重新选择时使用已保存的省市区
        if (!submitListener.activity.addressEdited)
            return new ProfileRequest().requestAddressUpdate(
                    submitListener.activity.hostActivity, submitListener.activity.nameEdit.getText().toString().trim(), submitListener.activity.phoneEdit.getText()
                            .toString().trim(), province, city, county, submitListener.activity.detailEdit.getText().toString().trim());
        else
            return new ProfileRequest().requestAddressUpdate(
                    submitListener.activity.hostActivity, submitListener.activity.nameEdit.getText().toString().trim(), submitListener.activity.phoneEdit.getText()
                            .toString().trim(), submitListener.activity.pickedProvince, submitListener.activity.pickedCity, submitListener.activity.pickedCounty,
                    submitListener.activity.detailEdit.getText().toString().trim());
    }
}
