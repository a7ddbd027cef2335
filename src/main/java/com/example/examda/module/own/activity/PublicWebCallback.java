/*
 * Network callback for the public web screen. doRequest fetches the user center through
 * AccountApi. The loading dialog is kept on the activity, so onFinish and onFailure both dismiss
 * it. On success a coupon popup is requested with a FinishClickListener2 bound to this callback.
 * On failure the message text is shown in a dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.popup.CouponPopup;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 公共网页回调
 * 
 */
class PublicWebCallback extends NetworkCallback
{

	final O04_PublicWebActivity activity;

	PublicWebCallback(O04_PublicWebActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		// Creates a new loading dialog on each request; onFinish and onFailure close the
		// latest one.
		activity.dialog = new LoadingDialog(activity.hostActivity,
				activity.getString(R.string.common_loading_2), false);
	}

	@Override
	public void onFinish()
	{
		if (activity.dialog != null)
		{
			activity.dialog.dismiss();
		}
	}

	/**
	 * 网络异常
	 */
	@Override
	public void onFailure(Message message)
	{
		// The dialog is closed here as well, before the error dialog is shown.
		if (activity.dialog != null)
		{
			activity.dialog.dismiss();
		}
		DialogHelper.showOneButtonRes(activity.hostActivity,
				R.string.common_dialog_title, (String) message.obj,
				R.string.common_dialog_button, null);
	}

	/**
	 * 网络访问成功
	 */
	@Override
	public void onSuccess(Message message)
	{
		// On success the login type is set to "tel" before the coupon popup is requested.
		UserSession.getInstance(activity.hostActivity).setLoginType(
				"tel");
		
		// The popup is anchored to a view id and shows a string resource text.
		CouponPopup.requestCoupons(activity.hostActivity,
				R.id.public_web_callback_view, 1,
				activity.hostActivity.getString(R.string.public_web_callback_text),
				new FinishClickListener2(this));
	}

	@Override
	public Message doRequest()
	{
		AccountApi api = new AccountApi();
		return api.fetchUserCenter(activity.hostActivity);
	}

}
