/*
 * Applies the selection passed in the intent's "ids" extra to the current order as a network task,
 * then hands off to a reload of the order. onStart swaps in a fresh loading dialog, doRequest
 * sends the order number with the ids, and the two outcome callbacks either start task 2 on the
 * activity's network manager or show an error dialog with the server message.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CombinePayHandler extends NetworkCallback {
	final P02_OrderPaymentActivity activity;

	// 属性
	private final Intent intent;

	// 构造器
	CombinePayHandler(final P02_OrderPaymentActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onStart() {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// Any earlier loading dialog is dismissed first so only one is held in the activity's
		// shared loadingDialog field.
		activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.c_24,
				false);
	}

	@Override
	public Message doRequest() {
		OrderApi paypal_request = new OrderApi();
		// getStringExtra yields null when the intent carries no "ids" extra, and that null is
		// passed on as is.
		return paypal_request.useBag(activity.hostActivity, activity.orderNo,
				intent.getStringExtra("ids"));
	}

	@Override
	public void onSuccess(final Message msg) {
		// The loading dialog is not dismissed here; the follow-up task 2 runs with the activity's
		// resultCallback.
		activity.networkManager.execute(2, activity.resultCallback);
	}

	@Override
	public void onFailure(final Message msg) {
		activity.loadingDialog.dismiss();
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.c_31,
				(String) msg.obj, R.string.c_27, null);
	}

}
