/*
 * Sends the order's use-flag request when a checkbox is clicked, and reports the outcome. onClick
 * starts a CheckStateTask that shows the shared loading dialog and calls OrderApi.useInte with
 * only the order number. On success it runs networkManager task 2 with the activity's
 * resultCallback. On failure it closes the dialog, resets the checkbox and shows the message from
 * msg.obj.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Clicking sends a request to flip the use flag for this order; if that fails, the checkbox is
 * set back from orderDetail.
 */
class CheckStateListener implements OnClickListener{
private final CheckBox checkBox;
CheckStateListener(P02_OrderPaymentActivity activity,CheckBox checkBox) {
super();
this.activity = activity;
this.checkBox = checkBox;
}
final P02_OrderPaymentActivity activity;private class CheckStateTask extends
NetworkCallback {

private final CheckBox checkBox;
	CheckStateTask(CheckBox checkBox) {
	super();
	this.checkBox = checkBox;
}

@Override
public void onStart() {
	// Any dialog left by an earlier request is closed before a new one replaces the shared
	// loadingDialog field, so only one is ever held.
	if (activity.loadingDialog != null)
		activity.loadingDialog.dismiss();
	activity.loadingDialog = new LoadingDialog(activity.hostActivity,
			R.string.request_in_process, false);
}

@Override
public void onFailure(Message msg) {
	activity.loadingDialog.dismiss();
	
	// The box is reset from orderDetail, not from its own state: checked only when isUseInte is
	// exactly 1.
	checkBox.setChecked(activity.orderDetail.getIsUseInte() == 1 ? true : false);
	DialogHelper.showOneButtonRes(activity.hostActivity,
			R.string.c_31, (String) msg.obj,
			R.string.button_ok, null);
}

@Override
public void onSuccess(Message msg) {
	activity.networkManager
			.execute(2,
					activity.resultCallback);
}

@Override
public Message doRequest() {
	return new OrderApi().useInte(activity.hostActivity,
			activity.orderNo);
}
}




		
@Override
public void onClick(View v) {
	HttpRequest request=new HttpRequest();
	request.send(1, new CheckStateTask(checkBox));
}
}
