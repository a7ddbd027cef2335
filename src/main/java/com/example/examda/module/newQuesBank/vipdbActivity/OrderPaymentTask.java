/*
 * Network callback that builds an order for the given order parameter. Once an order number comes
 * back, it opens the payment screen and closes the VIP list with RESULT_OK. onStart stores a
 * loading dialog on the activity and onFinish dismisses that same field, so onStart has to run
 * before onFinish.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class OrderPaymentTask extends NetworkCallback {
    final VA01_VipQuesListActivity activity;
    private final String orderParam;

    OrderPaymentTask(VA01_VipQuesListActivity activity, String orderParam) {
        this.activity = activity;
        this.orderParam = orderParam;
    }

    @Override
    public void onStart() {
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.common_loading_2, false);
    }

    @Override
    public void onFinish() {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        // Failures show a one-button dialog whose message is the String held in msg.obj.
        DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.common_dialog_title, (String) msg.obj, R.string.common_dialog_button, null);
    }

    @Override
    public void onSuccess(Message msg) {
        String orderNo = msg.obj.toString();
        // An empty order number does nothing: no payment screen opens and the VIP list stays open.
        if (orderNo != null && orderNo.length() > 0) {
            Intent intent = new Intent(this.activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderType", 2);
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
            // Order status 4 is recorded before the screen closes with RESULT_OK.
            this.activity.appSession.setOrderStatus(this.activity.hostActivity, 4);
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    @Override
    public Message doRequest() {
        // Only orderParam is filled; every other argument to buildOrder is an empty string.
        return new OrderApi().buildOrder(this.activity.hostActivity, "", "", "", this.orderParam, "");
    }
}
