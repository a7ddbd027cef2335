/*
 * Network callback that sends the cart's checked and unchecked item ids to fetchCourseBook and
 * writes the returned PriceSummary into the activity. onStart replaces any open loading dialog and
 * onFinish dismisses it. On success, the info text, the stored id list and the cart summary are
 * updated; the info block shows only when that list is non-empty, and the countdown may start. On
 * failure, the message text is shown in a one-button dialog.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.module.payment.order.PriceSummary;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ShoppingListLoadTask extends NetworkCallback {
	final P01_ShoppingListActivity activity;

	ShoppingListLoadTask(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// An earlier dialog is dismissed before being replaced so two are not left open.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.loadingDialog = new LoadingDialog(activity.hostActivity,
				R.string.common_loading, false);
	}

	@Override
	public void onFinish() {
		// Relies on onStart having run first; loadingDialog is only assigned there.
		activity.loadingDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		return new ExamApi2().fetchCourseBook(activity.hostActivity,
				activity.selectedItemIds(), activity.unselectedItemIds());
	}

	@Override
	public void onSuccess(Message msg) {
		PriceSummary summary = (PriceSummary) msg.obj;
		ImageView ivGoodsStatus = (ImageView) activity
				.findViewById(R.id.ivMyBuyGoodsStatus);
		if (summary != null) {
			TextView tvInfo = (TextView) activity
					.findViewById(R.id.tvMyBuyInfo);
			tvInfo.setText(summary.getCouponHtml());
			activity.selectedIds = summary.getAryCutHtml();
			activity.bindCartSummary(summary);
			LinearLayout llInfo = (LinearLayout) activity
					.findViewById(R.id.llMyBuyInfoAll);
			// selectedIds also gates ShowGoodsPopupListener, so a null or empty list both hides
			// this block and makes the popup do nothing.
			if (activity.selectedIds != null && activity.selectedIds.size() > 0) {
				llInfo.setVisibility(View.VISIBLE);
				// The countdown starts only when the session reports no goods status and the
				// returned seconds are positive.
				if (activity.appSession.hasGoodsStatus(activity.hostActivity)) {
					ivGoodsStatus.setVisibility(View.VISIBLE);
				} else {
					ivGoodsStatus.setVisibility(View.GONE);
					activity.countdownMillis = summary.getDateSecond();
					if (activity.countdownMillis > 0) {
						activity.updateCountdown(activity.countdownMillis);
					}
				}
			} else {
				llInfo.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onFailure(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity,
				R.string.common_dialog_title, (String) msg.obj, R.string.common_dialog_button, null);
	}
}
