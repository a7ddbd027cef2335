/*
 * Drives the protocol-signing screen's network calls. networkManager.getType() chooses between
 * loading the protocol (type 1) and submitting the signature form (any other type). The activity's
 * category chooses between the ordinary endpoints (0) and the VIP ones. A load shows a loading
 * page, then the protocol text or a retry page. A submit shows a modal loading dialog. A
 * successful submit opens NR04_ProtocolActivity, sets the matching signed flag in appSession and
 * finishes the screen; a failed submit shows a one-button dialog.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.Protoco;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class SignProtocolCallback extends NetworkCallback {

	final NR03_SignProtocolActivity activity;

	SignProtocolCallback(NR03_SignProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// A submit creates its dialog here, and onFinish later dismisses that same object, so
		// onStart must run before onFinish for submits.
		if (activity.networkManager.getType() == 1)
			activity.showLoading();
		else
			activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.loading, false);
	}

	@Override
	public void onFinish() {
		// For a load, onFinish does nothing; the success and error callbacks replace the loading
		// page.
		if (activity.networkManager.getType() == 1)
			;
		else
			activity.loadingDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		// The four combinations pass different arguments. For example, category 0 with a submit
		// calls addProtocol with the trimmed name, phone, class id and id code, in that order. The
		// VIP submit instead takes product id, protocol id, name, id code and phone.
		return activity.category == 0 ? (activity.networkManager.getType() == 1 ? new ReviewApi()
				.getProtocol(activity.hostActivity, activity.myClassId)
				: new ReviewApi().addProtocol(activity.hostActivity, activity.trueNameInput.getText()
						.toString().trim(), activity.telInput.getText().toString()
						.trim(), activity.myClassId, activity.codeIdInput.getText()
						.toString().trim()))
				: (activity.networkManager.getType() == 1 ? new ReviewApi()
						.getProtocolId(activity.hostActivity, activity.productId, activity.protocolId)
						: new ReviewApi().addProtocolVip(activity.hostActivity, activity.productId,
								activity.protocolId, activity.trueNameInput.getText().toString()
										.trim(), activity.codeIdInput.getText().toString()
										.trim(), activity.telInput.getText().toString().trim()));
	}

	@Override
	public void onSuccess(Message msg) {
		if (activity.networkManager.getType() == 1) {
			activity.showContent();
			// A successful load is expected to carry a Protoco in msg.obj.
			activity.fillProtocol((Protoco) msg.obj);
		} else {
			Intent intent = new Intent(activity.hostActivity, NR04_ProtocolActivity.class);
			intent.putExtra("category", activity.category);
			intent.putExtra("myclassid", activity.myClassId);
			intent.putExtra("productId", activity.productId);
			intent.putExtra("protocolId", activity.protocolId);
			intent.putExtra("type", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The next screen is started first, then the signed flag is set, then this screen
			// finishes.
			activity.startActivity(intent);
			// 设置标志
			if (activity.category == 0) {
				// Category 0 marks the ordinary protocol as signed; any other category marks the
				// VIP one.
				activity.appSession.protocolSigned = true;
			} else {
				activity.appSession.vipProtocolSigned = true;
			}
			// 关闭自己
			activity.finish();
		}
	}

	@Override
	public void onDataError(Message msg) {
		// For a load, data and server errors show the same signing-error page with retry. For a
		// submit, both are passed on to onFailure.
		if (activity.networkManager.getType() == 1)
			activity.showErrorWithRetry(R.drawable.fa_smile_o, activity.getString(R.string.label_signprotocol_error),
					activity.callback, true);
		else
			onFailure(msg);
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.networkManager.getType() == 1)
			activity.showErrorWithRetry(R.drawable.fa_smile_o, activity.getString(R.string.label_signprotocol_error),
					activity.callback, true);
		else
			onFailure(msg);
	}

	@Override
	public void onNetworkError(Message msg) {
		// A load that hits a network error shows a different icon and the login tip text instead
		// of the signing error.
		if (activity.networkManager.getType() == 1)
			activity.showErrorWithRetry(R.drawable.fa_frown_o, activity.getString(R.string.label_cannot_login_tips),
					activity.callback, true);
		else
			onFailure(msg);
	}

	@Override
	public void onFailure(Message msg) {
		// For a submit, msg.obj is cast to String and shown as the dialog message. For a load, the
		// retry page uses the kick-off text.
		if (activity.networkManager.getType() == 1)
			activity.showErrorWithRetry(R.drawable.fa_kickback, activity.getString(R.string.label_kick_off),
					activity.callback, true);
		else
			DialogHelper.showOneButtonRes(activity.hostActivity, R.string.dialog_title_not_logged_in, (String) msg.obj,
					R.string.dialog_btn_ok, null);
	}
}
