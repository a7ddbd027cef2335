/*
 * Handles the result of the Alipay payment that PayTask2 starts. A result code of 9000 sends an
 * alipayReturnNotify request for the order. That request opens the success screen, or on failure
 * records action 4, sets RESULT_OK and shows the error. Any other code closes the loading dialog
 * and shows msg.obj as the pay error.
 */
package com.example.examda.module.payment.activity;

import android.app.Activity;
import android.os.Message;

import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.wxapi.PayResultCallback;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

class PayCallback implements PayResultCallback {
	final PayTask2 payTask;
	
	PayCallback(PayTask2 payTask) {
		super();
		this.payTask = payTask;
	}
	
	@Override
	public void onResult(Message msg, String orderNo) {
		if (msg.what == 9000) {
			HttpRequest request=new HttpRequest();
			request.send(1, new PayResultTask(orderNo));
		} else {
			payTask.activity.loadingDialog.dismiss();
			payTask.activity.showPayError((String) msg.obj);
		}
	}
	
	private class PayResultTask extends NetworkCallback {
		private final String orderNo;
		
		PayResultTask(String orderNo) {
			super();
			this.orderNo = orderNo;
		}

		@Override
		public void onFinish() {
			payTask.activity.loadingDialog.dismiss();
		}
		
		@Override
		public void onFailure(Message msg) {
			payTask.activity.appSession.saveAction(payTask.activity.hostActivity, 4);
			payTask.activity.setResult(Activity.RESULT_OK);
			payTask.activity.showPayError((String) msg.obj);
		}
		
		@Override
		public void onSuccess(Message msg) {
			payTask.activity.goToPaySuccess();
		}
		
		@Override
		public Message doRequest() {
			return new OrderApi().alipayReturnNotify(payTask.activity.hostActivity, orderNo);
		}
	}
}
