/*
 * Network callback for the order request. doRequest builds an order through OrderApi from the
 * owner's selection, and onStart and onFinish manage a loading dialog held in the owner. onSuccess
 * opens the payment screen with the returned order number.
 */
package com.example.examda.module.eBook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class PaymentRequestCallback extends NetworkCallback {
	private final Book order;
	private final Context context;
	final BuyPopupWindow owner;

	PaymentRequestCallback(BuyPopupWindow buyPopupWindow, Context context, Book object) {
		owner=buyPopupWindow;
		this.context=context;
		this.order=object;
	}

	@Override
	public void onFailure(Message msg) {
	} 

	@Override
	public void onSuccess(Message msg) {
		String orderNo = msg.obj.toString();
		// An empty order number opens nothing.
		if (!TextUtils.isEmpty(orderNo)) {
			Intent intent = new Intent(context,P02_OrderPaymentActivity.class);
			intent.putExtra("orderNo", orderNo);
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	@Override
	public void onStart() {
		// Any earlier dialog is closed first, so the owner tracks at most one.
		if (owner.loadingDialog != null) {
			owner.loadingDialog.closeDialog();
		}
		owner.loadingDialog = new LoadingDialog(context, R.string.common_loading,false);
	}

	@Override
	public void onFinish() {
		if (owner.loadingDialog != null) {
			owner.loadingDialog.closeDialog();
		}
	}


	@Override
	public Message doRequest() {
		// The id sent is the book id when plusSelected is true, else the ebook id, followed by a
		// dot and count: id 123 with count 3 gives 123.3.
		String idStr = owner.plusSelected ? order.getBookId() : order
				.getEbookId();
		idStr = new StringBuilder(String.valueOf(idStr)).append(".")
				.append(owner.count).toString();
		return new OrderApi().buildOrder(context,"",idStr,"","","");
	}

}
