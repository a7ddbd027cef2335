/*
 * Network callback that builds an order from the lessons and coupon chosen in NL_DialogActivity,
 * then opens the payment screen with the returned order number. It shares the activity's
 * loadingDialog field with AddToCartTask: it replaces any open dialog at start and closes it at
 * finish.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class PaymentNetworkTask extends NetworkCallback {
    final NL_DialogActivity activity;

    PaymentNetworkTask(NL_DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public void onFailure(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        String orderNo = message.obj.toString();
        // An empty order number leaves the dialog open and starts nothing; otherwise payment opens
        // and the dialog finishes.
        if (!TextUtils.isEmpty(orderNo)) {
            Intent i = new Intent(activity.hostActivity, P02_OrderPaymentActivity.class);
            i.putExtra("orderNo", orderNo);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
            activity.finish();
        }
    }

    @Override
    public Message doRequest() {
        String ids = activity.getSelectedIds();
        // The three middle arguments are empty strings; only the ids and selectedCoupon carry the
        // selection.
        return new OrderApi().buildOrder(activity.hostActivity,
                ids, "", "", "", activity.selectedCoupon);
    }
}
