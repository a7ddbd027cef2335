/*
 * Network callback for the order payment screen, branching on the network manager's current task
 * id. doRequest always fetches the order by orderNo regardless of task; task 1 is the first load
 * with a loading page and full-page error states, while task 2 is a quiet reload whose errors
 * appear as dialogs. For any task other than 1, the error callbacks chain network error to server
 * error to data error to onFailure, so all of them end in the same retry dialog. A successful load
 * stores the order in the activity, adopts the server's order id and binds the views.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.module.payment.order.OrderInfo;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.ElasticTwoScrollView;

class OrderPaymentNetHandler extends NetworkCallback {
	final P02_OrderPaymentActivity activity;

	OrderPaymentNetHandler(final P02_OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Only task 1 shows the loading page; task 2 reloads behind the existing screen.
		switch (activity.networkManager.getTaskId()) {
		case 1:
			activity.showLoading();
			break;
		default:
			break;
		}
	}

	@Override
	public void onFinish() {
		// Null check because task 2 may run without any loading dialog having been created.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public Message doRequest() {
		OrderApi request = new OrderApi();
		return request.payOrder(activity.hostActivity, activity.orderNo);
	}

	@Override
	public void onSuccess(final Message msg) {
		ScrollView failedScroll = (ScrollView) activity.findViewById(R.id.p_ll_failed);
		ElasticTwoScrollView elasticScroll = (ElasticTwoScrollView) activity.findViewById(R.id.p_sv_content);
		switch (activity.networkManager.getTaskId()) {
		case 1:
		case 2:
			// The cast assumes the request puts an OrderInfo, or null, into msg.obj.
			activity.orderDetail = (OrderInfo) msg.obj;
			// An order with no shops shows the failed panel. A null order also shows the failed
			// panel.
			if (activity.orderDetail == null || activity.orderDetail.getItems().size() <= 0) {
				activity.showContent();
				failedScroll.setVisibility(View.VISIBLE);
				elasticScroll.setVisibility(View.GONE);
			} else {
				// orderNo is replaced by the id the server returns, so later requests use the
				// server's value.
				activity.orderNo = activity.orderDetail.getOrdersId();
				activity.showContent();
				failedScroll.setVisibility(View.GONE);
				elasticScroll.setVisibility(View.VISIBLE);
				// bindOrder runs only after the content panel is visible and orderDetail is set,
				// since it works from that field.
				activity.bindOrder();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(Message msg) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			ScrollView failedScroll = (ScrollView) activity.findViewById(R.id.p_ll_failed);
			ElasticTwoScrollView elasticScroll = (ElasticTwoScrollView) activity.findViewById(R.id.p_sv_content);
			activity.showContent();
			failedScroll.setVisibility(View.VISIBLE);
			elasticScroll.setVisibility(View.GONE);
			break;
		default:
			// The dialog's button restarts task 1, reloading the whole order.
			DialogHelper.showOneButtonRes(activity.hostActivity, R.string.c_31, (String) msg.obj, R.string.c_27,
					new RetryClickListener(this));
			break;
		}
	}

	@Override
	public void onNetworkError(final Message message) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			// Task 1 shows a full-page error whose retry runs the activity's resultCallback.
			activity.showErrorWithRetry(R.drawable.c_ic_common_smile,
				activity.getString(R.string.c_219), activity.resultCallback,true);
			break;
		default:
			// Non-initial tasks fall through to onServerError, then onDataError, then onFailure.
			onServerError(message);
			break;
		}
	}

	@Override
	public void onServerError(final Message message) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			activity.showErrorWithRetry(R.drawable.c_ic_common_smile,
				activity.getString(R.string.c_219), activity.resultCallback,true);
			break;
		default:
			onDataError(message);
			break;
		}
	}

	@Override
	public void onDataError(final Message message) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			// Data errors on the first load use a separate icon and message from network and
			// server errors.
			activity.showErrorWithRetry(R.drawable.c_ic_common_location_anomaly,
				activity.getString(R.string.c_522), activity.resultCallback,true);
			break;
		default:
			// Ends the error chain for tasks other than 1 with the dialog from onFailure.
			onFailure(message);
		}
	}
}
