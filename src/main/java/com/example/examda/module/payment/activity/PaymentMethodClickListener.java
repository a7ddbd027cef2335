/*
 * Applies a coupon to the order when clicked. onClick sends a PaymentMethodTask, which shows the
 * shared loading dialog and calls OrderApi.useInvite with the order number and the coupon id. On
 * failure it closes the dialog, resets the checkbox and shows the server message.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.module.payment.order.Coupon;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Clicking applies this coupon to the order; if that fails, the checkbox goes back to the coupon's
 * default flag.
 */
class PaymentMethodClickListener implements OnClickListener{
private final CheckBox checkBox;
private final Coupon paymentMethod;

/**
 * The checkbox and coupon are handed on to each new task, which keeps its own references to both.
 */
PaymentMethodClickListener(P02_OrderPaymentActivity activity,CheckBox checkBox,
		Coupon paymentMethod) {
	super();
	this.activity = activity;
	this.checkBox = checkBox;
	this.paymentMethod = paymentMethod;
}

final P02_OrderPaymentActivity activity;private class PaymentMethodTask extends
		NetworkCallback {

private final CheckBox checkBox;
private final Coupon paymentMethod;
	PaymentMethodTask(CheckBox checkBox, Coupon paymentMethod) {
	super();
	this.checkBox = checkBox;
	this.paymentMethod = paymentMethod;
}

@Override
public void onStart() {
	// An earlier request's dialog is closed before the shared loadingDialog field is replaced.
	if (activity.loadingDialog != null)
		activity.loadingDialog.dismiss();
	activity.loadingDialog = new LoadingDialog(activity.hostActivity,
			R.string.request_in_process, false);
}

@Override
public void onFailure(Message msg) {
	activity.loadingDialog.dismiss();
	
	// An isDefault of 1 means checked; any other value unchecks the box.
	checkBox.setChecked(paymentMethod.getIsDefault() == 1 ? true : false);
	DialogHelper.showOneButtonRes(activity.hostActivity,
			R.string.c_31, (String) msg.obj,
			R.string.button_ok, null);
}

@Override
public void onSuccess(Message msg) {
	// On success the order data is fetched again through the shared result callback.
	activity.networkManager
			.execute(2,
					activity.resultCallback);
}

@Override
public Message doRequest() {
	// Only the coupon id is sent; the checkbox's current state is not read.
	return new OrderApi().useInvite(activity.hostActivity,
			activity.orderNo,
			paymentMethod.getCouponId());
}}


		
@Override
public void onClick(View v) {
	HttpRequest request=new HttpRequest();
	request.send(1, new PaymentMethodTask(checkBox,paymentMethod));
}

		
}
