/*
 * Starts payment for the order with whichever of the Alipay, WeChat or bank radio buttons is
 * checked. doRequest builds the matching OrderApi request. onSuccess passes the returned string to
 * ShareHelper for Alipay or WeChat, or goes straight to the success screen for the bank option.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;

import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

class PayTask2 extends NetworkCallback {
	final P02_OrderPaymentActivity activity;
	
	PayTask2(P02_OrderPaymentActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Message msg) {
		// This task creates no dialog of its own, so activity.loadingDialog must already be set
		// when it fails.
		activity.loadingDialog.dismiss();
		activity.showPayError((String) msg.obj);
	}
	
	@Override
	public void onSuccess(Message msg) {
		// For Alipay the dialog stays open here; PayCallback closes it once the payment result
		// comes back.
		if (activity.alipayRadio.isChecked()) {
			new ShareHelper().payByAlipay(activity.hostActivity, new PayCallback(this), (String) msg.obj);
		} else if (activity.wechatRadio.isChecked()) {
			activity.loadingDialog.dismiss();
			new ShareHelper().payByWeChat(activity, (String) msg.obj);
		} else if (activity.bankRadio.isChecked()) {
			activity.loadingDialog.dismiss();
			activity.goToPaySuccess();
		}
	}
	
	@Override
	public Message doRequest() {
		if (activity.alipayRadio.isChecked()) {
			return new OrderApi().buildAlipaySign(activity.hostActivity, activity.orderNo);
		} else if (activity.wechatRadio.isChecked()) {
			return new OrderApi().buildWechatSign(activity.hostActivity, activity.orderNo);
		} else if (activity.bankRadio.isChecked()) {
			return new OrderApi().openCourse(activity.hostActivity, activity.orderNo);
		}
		
		return null;
	}
}
