/*
 * Network callback for the shopping cart screen, branching on the network manager's task id. Tasks
 * 1 and 2 deliver the cart, with task 1 also showing the loading page; task 3 requests a login SMS
 * code for the number typed in nameEdit; task 4 logs in with that number and the code typed in
 * phoneEdit. On success task 3 starts the countdown, and task 4 records the account before
 * fetching prices. Errors follow one chain: task 1 gets full-page error views whose retry runs
 * refreshCallback, and any other task passes network error to server error to data error to
 * onFailure, which shows a dialog.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.api.AccountApi;
import com.example.examda.module.payment.order.CartGroups;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

// 购物车页面网络回调
class ShoppingListNetHandler extends NetworkCallback {
	final P01_ShoppingListActivity activity;

	ShoppingListNetHandler(final P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			activity.showLoading();
			// The edit toggle is hidden during the first load; onSuccess leaves it hidden when the
			// cart is empty.
			activity.editToggle.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public Message doRequest() {
		Message message = null;

		switch (activity.networkManager.getTaskId()) {
		case 1:
		case 2:
			// Tasks 1 and 2 return a blank Message with no request made here.
			message = new Message();
			break;
		case 3:
			// The network service is cleared before the SMS request is sent.
			CrashApplication.getInstance().getNetworkService().clear();
			message = new AccountApi().sendLoginSmsCode(
					activity.hostActivity, activity.nameEdit.getText()
							.toString().trim(), "");
			break;
		// Any task id other than 1 to 4 leaves message null.
		case 4:
			message = new AccountApi().loginBySms(activity.hostActivity,
					activity.nameEdit.getText().toString().trim(),
					activity.phoneEdit.getText().toString().trim());
		}

		return message;
	}

	@Override
	public void onSuccess(Message message) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
		case 2:
			activity.cart = (CartGroups) message.obj;
			// The empty view appears only for a non-null cart whose two lists hold 0 items
			// together; a null cart, or e.g. 1 item plus 0 others, takes the content branch.
			if (activity.cart != null
					&& activity.cart.getItems().size()
							+ activity.cart.getOtherItems().size() <= 0) {
				activity.editToggle.setVisibility(View.GONE);
				activity.showError(R.drawable.c_ic_shoppingcart_empty,
						activity.getString(R.string.p_137));
			} else {
				activity.showContent();
				activity.initViews();
			}
			break;
		case 3:
			// Starting the countdown locks the SMS button until it runs out.
			activity.countDownTimer.start();
			activity.initialized = false;
			break;
		case 4:
			UserSession session = UserSession.getInstance(activity.hostActivity);
			// The account is taken from the trimmed nameEdit text, the same value that was sent
			// with the login request.
			session.setAccount(activity.nameEdit.getText().toString().trim());
			session.setLoginType("tel");
			activity.fetchPriceInfo();
			break;
		}
	}

	@Override
	public void onFailure(Message message) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			activity.showErrorWithRetry(R.drawable.c_ic_common_network_anomaly,
					activity.getString(R.string.c_521), activity.refreshCallback,true);
			break;
		default:
			// Server code 10001 gets a dialog whose button leads to login; other codes are passed
			// on to ErrorRetryClickListener.
			if (message.arg2 == 10001) {
				DialogHelper.showOneButtonRes(activity.hostActivity,
						R.string.c_31, (String) message.obj,
						R.string.c_27, new LoginClickListener(this));
			} else {
				DialogHelper.showOneButtonRes(activity.hostActivity,
						R.string.c_31, (String) message.obj,
						R.string.c_27, new ErrorRetryClickListener(this, message.arg2));
			}
			break;
		}
	}

	@Override
	public void onNetworkError(final Message message) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			activity.showErrorWithRetry(R.drawable.c_ic_common_smile,
				activity.getString(R.string.c_219), activity.refreshCallback,true);
			break;
		default:
			// For tasks other than 1, this passes the error on through onServerError and
			// onDataError to onFailure.
			onServerError(message);
			break;
		}
	}

	@Override
	public void onServerError(final Message message) {
		switch (activity.networkManager.getTaskId()) {
		case 1:
			activity.showErrorWithRetry(R.drawable.c_ic_common_smile,
				activity.getString(R.string.c_219), activity.refreshCallback,true);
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
			activity.showErrorWithRetry(R.drawable.c_ic_common_location_anomaly,
				activity.getString(R.string.c_522), activity.refreshCallback,true);
			break;
		default:
			onFailure(message);
		}
	}
}
