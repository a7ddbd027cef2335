/*
 * Validates the receiver form on the payment screen and submits it. onClick checks the fields in a
 * fixed order and stops at the first problem with a toast. Only when every check passes does it
 * send a SubmitTask, which calls ExamApi2.submitAddress and on success calls the activity's
 * fetchOrder.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.InputValidator;

class SubmitClickListener implements OnClickListener{
	SubmitClickListener(P02_OrderPaymentActivity activity) {
		super();
		this.activity = activity;
	}

	final P02_OrderPaymentActivity activity;


	@Override
		public void onClick(View v) {
			String receiverName = activity.receiverNameEdit.getText().toString();
			String receiverPhone = activity.receiverPhoneEdit.getText().toString();
			String receiverAddress = activity.receiverAddressEdit.getText().toString();
			// Checks run in this order: phone, phone format, name, address, then balance. With
			// both phone and name empty, only the phone toast appears. Every check except the
			// balance one also calls resetScrollToTop.
			if (TextUtils.isEmpty(receiverPhone)) {
				activity.resetScrollToTop();
				ToastUtil.showToast(activity.hostActivity,
						activity.getString(R.string.toast_input_receiver_phone));
			} else if (!new InputValidator().isMobile(receiverPhone)&&!new InputValidator().isTelephone(receiverPhone)) {
				ToastUtil.showToast(activity.hostActivity,
						activity.getString(R.string.toast_input_phone_correct));
				activity.resetScrollToTop();
			} else if (TextUtils.isEmpty(receiverName)) {
				activity.resetScrollToTop();
				ToastUtil.showToast(activity.hostActivity,
						activity.getString(R.string.toast_input_receiver_name));
			} else if (TextUtils.isEmpty(receiverAddress) && activity.itemAdapter.hasPendingItem()) {
				activity.resetScrollToTop();
				ToastUtil.showToast(activity.hostActivity,
						activity.getString(R.string.toast_input_receiver_address));
			} else if (activity.bankRadio.isChecked() && activity.orderDetail.getMoney() < activity.orderDetail.getPayMoney()) {
				ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.toast_not_enough_beans));
			} else {
				HttpRequest request=new HttpRequest();
				request.send(1, new SubmitTask(receiverName,receiverPhone,receiverAddress));
			}

	}
	
	
	
	private class SubmitTask extends
	NetworkCallback {
private final String remark;
private final String voucher;
private final String contact;
	/**
	 * Arguments arrive as name, phone, address, so remark holds the name, contact holds the phone
	 * and voucher holds the address.
	 */
	SubmitTask(String remark, String contact, String voucher) {
	super();
	this.remark = remark;
	this.contact = contact;
	this.voucher = voucher;
}

@Override
public void onStart() {
	if (activity.loadingDialog != null)
		activity.loadingDialog.dismiss();
	activity.loadingDialog = new LoadingDialog(activity.hostActivity,
			R.string.request_submiting, false);
}

@Override
public void onFailure(Message msg) {
	activity.loadingDialog.dismiss();
	
	DialogHelper.showOneButtonRes(activity.hostActivity,
			R.string.c_31, (String) msg.obj,
			R.string.button_ok, null);
}

@Override
public void onSuccess(Message msg) {
	// onSuccess does not close loadingDialog; it only calls fetchOrder.
	activity.fetchOrder();
}

@Override
public Message doRequest() {
	return new ExamApi2().submitAddress(activity.hostActivity,
			activity.orderNo, remark, contact, voucher);
}
}

}
