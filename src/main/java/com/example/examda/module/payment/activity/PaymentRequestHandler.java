/*
 * Applies the chosen coupon to the current order by its coupon id, reaching the payment activity
 * through the popup and its click listener. It follows the same steps as the handler that applies
 * the "ids" selection: swap in a fresh loading dialog, send the request, then either start task 2
 * on the activity's network manager or show the server message in a dialog.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.module.payment.order.Coupon;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class PaymentRequestHandler extends NetworkCallback {
	final PaymentOptionPopup parent;

	// 属性
	private final Coupon payItem;

	// 构造器
	PaymentRequestHandler(final PaymentOptionPopup parent, final Coupon payItem) {
		this.parent = parent;
		this.payItem = payItem;
	}

	@Override
	public void onStart() {
		if (parent.parent.activity.loadingDialog != null) {
			parent.parent.activity.loadingDialog.dismiss();
		}
		// Dismissing any earlier dialog first keeps a single loading dialog in the activity's
		// shared field.
		parent.parent.activity.loadingDialog = new LoadingDialog(parent.parent.activity.hostActivity,
				R.string.c_24, false);
	}

	@Override
	public Message doRequest() {
		OrderApi paypal_request = new OrderApi();
		return paypal_request.useCoupon(parent.parent.activity.hostActivity, parent.parent.activity.orderNo,
				payItem.getCouponId());
	}

	@Override
	public void onSuccess(final Message msg) {
		// The loading dialog stays open here; task 2 on the activity's network manager follows
		// with resultCallback.
		parent.parent.activity.networkManager.execute(2, parent.parent.activity.resultCallback);
	}

	@Override
	public void onFailure(final Message msg) {
		// Failure closes the dialog created in onStart before showing the error.
		parent.parent.activity.loadingDialog.dismiss();
		DialogHelper.showOneButtonRes(parent.parent.activity.hostActivity, R.string.c_31,
				(String) msg.obj, R.string.c_27, null);
	}

}
