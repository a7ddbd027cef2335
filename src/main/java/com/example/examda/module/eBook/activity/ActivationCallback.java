/*
 * Submits an activation code for the book named by the hosting activity's "bookId" extra and
 * updates the activation screen around the request. onStart replaces any open dialog with a
 * loading dialog, which onFinish dismisses. onFailure shows the error text from msg.obj in a
 * one-button dialog. onSuccess swaps the input area for the success area, sets the activity's
 * activated flag and RESULT_OK so that the close button and the calling screen can see the change.
 */
package com.example.examda.module.eBook.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.eBook.remote.BookApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ActivationCallback extends NetworkCallback {
	final ActivationSubmitListener listener;
	private final View successView;
	private final View inputView;
	private final String code;

	ActivationCallback (ActivationSubmitListener listener, View successView, View inputView, String code) {
		this.listener = listener;
		this.successView = successView;
		this.inputView = inputView;
		this.code = code;
	}

	@Override
	public void onStart() {
		// 显示加载器
		if (listener.activity.dialog != null) {
			// The old dialog is dismissed before the field is overwritten, because once the
			// reference is replaced nothing could close it.
			listener.activity.dialog.dismiss();
		}
		listener.activity.dialog = new LoadingDialog(listener.activity.hostActivity,
				R.string.dialog_msg_fetching, false);
	}

	@Override
	public void onFinish() {
		// 隐藏加载器
		listener.activity.dialog.dismiss();
	}

	@Override
	public void onFailure(Message msg) {
		// 请求失败
		DialogHelper.showOneButtonRes(listener.activity.hostActivity,
				R.string.dialog_title_default,
				(String) msg.obj, R.string.dialog_close_button, null);
	}

	@Override
	public void onSuccess(Message msg) {
		// 激活成功
		successView.setVisibility(View.VISIBLE);
		inputView.setVisibility(View.GONE);
		listener.activity.appSession.markUpdated(listener.activity.hostActivity, 4);
		// ActivationCloseListener reads this flag when the screen is closed and sets the session's
		// needRefresh.
		listener.activity.activated = true;
		listener.activity.setResult(Activity.RESULT_OK);
	}

	@Override
	public Message doRequest() {
		// 提交激活码
		BookApi api = new BookApi();
		// The code passed in has already had its spaces removed by ActivationSubmitListener, but
		// its dashes are kept.
		return api.activateBook(listener.activity.hostActivity,
				listener.activity.getIntent().getStringExtra("bookId"), code);
	}
}
