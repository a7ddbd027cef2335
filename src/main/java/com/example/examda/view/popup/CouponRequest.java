/*
 * NetworkCallback that fetches the user's coupons through ReviewApi and turns the result into a
 * CouponPopup. onStart creates a loading dialog that onFinish dismisses; onSuccess shows the popup
 * at the bottom of the view with anchorId, or a notice when the list is empty. Mode 1 suppresses
 * both the empty-list and failure notices, and in each outcome without a popup the listener, if
 * any, is called with a null view.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.review.entitys.NewCourseCoupon;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class CouponRequest extends NetworkCallback {
	private final Activity activity;
	private final int mode;
	private final OnClickListener listener;
	private final String gift;
	private final int anchorId;
	private LoadingDialog loadingDialog;

	CouponRequest(Activity activity, int mode, OnClickListener listener,
			String gift, int anchorId) {

		this.activity = activity;
		this.mode = mode;
		this.listener = listener;
		this.gift = gift;
		this.anchorId = anchorId;
	}

	@Override
	public Message doRequest() {
		// Returns a Message whose obj onSuccess reads as a coupon list and onFailure as an error
		// string.
		return new ReviewApi().getUserCoupons(activity);
	}

	@Override
	public void onStart() {
		// Kept per request so onFinish dismisses its own dialog; the static field on CouponPopup
		// holds the latest one.
		loadingDialog = new LoadingDialog(activity,
				R.string.tips_loading_coupon, false);
		CouponPopup.loadingDialog = loadingDialog;
	}

	@Override
	public void onFinish() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Message msg) {
		List<NewCourseCoupon> message = (List<NewCourseCoupon>) msg.obj;
		// Null and empty lists are handled alike, and no popup is built.
		if (message == null || message.size() <= 0) {
			if (this.mode != 1) {
				String alert = this.activity.getString(R.string.no_coupons);
				DialogHelper.showOneButtonRes(this.activity,
						R.string.title_tips, alert, R.string.btn_known,
						null);
			}
			if (this.listener != null) {
				// Called with null since no view was clicked, so listeners must accept a null
				// view.
				this.listener.onClick(null);
			}
			return;
		}

		// The new popup is stored in CouponPopup.current before it is shown and stays there until
		// RestoreAlphaDismissListener clears it.
		CouponPopup.current = new CouponPopup(this.activity, message,
				this.mode, this.gift, this.listener);
		CouponPopup.current.showAtLocation((View) this.activity.findViewById(this.anchorId),
				Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onFailure(Message msg) {
		if (this.mode != 1) {
			DialogHelper.showOneButtonRes(this.activity,
					R.string.title_tips, (String) msg.obj,
					R.string.btn_known, null);
		}

		if (this.listener != null) {
			this.listener.onClick(null);
		}
	}
}
