/*
 * Submits an order through OrderApi with the string given at construction and, on success, opens
 * payment for the returned order number. A loading dialog is created in onStart, stored on the
 * activity and dismissed in onFinish. On success, a session that needs login goes to the login
 * screen. Otherwise payment opens, the session's order status is set, and this activity finishes
 * with RESULT_OK.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;

class VipOrderSubmitTask extends com.bravoza.library.methods.networking.NetworkCallback {
    final VA02_NewOpenVipListActivity activity;
    private final String orderNo;

    VipOrderSubmitTask(VA02_NewOpenVipListActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public Message doRequest() {
        // Only the fourth argument carries a value; the others are sent empty.
        return new OrderApi().buildOrder(this.activity.hostActivity, "", "", "", this.orderNo, "");
    }

    @Override
    public void onStart() {
        // onStart() runs before the request and onFinish() after it. onFinish() dismisses this dialog, so onStart() must
        // have made it first.
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.submitting_order, false);
    }

    @Override
    public void onFinish() {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        // The failure message is read from msg.obj as a String and shown under a fixed title with
        // one OK button.
        DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.submit_order_failed, (String) msg.obj, R.string.ok, null);
    }

    @Override
    public void onSuccess(Message msg) {
        String orderNo = msg.obj.toString();
        // An empty order number does nothing beyond the dialog dismissal in onFinish.
        if (orderNo != null && orderNo.length() > 0) {
            Intent intent;
            // Login is checked only after the order exists; a logged-out user is sent to login and
            // this activity stays open.
            if (this.activity.appSession.needsLogin(this.activity.hostActivity)) {
                intent = new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class);
                this.activity.startActivity(intent);
                return;
            }
            intent = new Intent(this.activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderType", 2);
            intent.putExtra("type", 1);
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
            // Order status 4 is set only after a successful order reaches payment.
            this.activity.appSession.setOrderStatus(this.activity.hostActivity, 4);
            // setResult comes before finish so the caller receives RESULT_OK.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
