/*
 * Network callback that creates a purchase order for the course playing in
 * NR10_CourseDetailsActivity and, on success, passes the order number to the payment screen. It
 * reaches the activity through parent.parent.adapter.activity, which runs
 * SubmitRequestClickListener, ShowConfirmDialogListener, ReviewExpandableAdapter, then the
 * activity. onStart and onFinish share the activity's screenController field: the first stores a
 * loading dialog there and the second dismisses it.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 网络访问回调
 */
class PaymentOrderHandler extends NetworkCallback {

    final SubmitRequestClickListener parent;

    /**
     * 构造函数
     */
    PaymentOrderHandler(SubmitRequestClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.parent.adapter.activity.screenController = new LoadingDialog(parent.parent.adapter.activity.hostActivity,
                R.string.dialog_loading, false);
    }

    @Override
    public void onFinish() {
        // The null check covers the case where no dialog was ever stored in the field.
        if (parent.parent.adapter.activity.screenController != null) {
            parent.parent.adapter.activity.screenController.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // The failure message object is shown directly as toast text.
        ToastUtil.showToast(parent.parent.adapter.activity.hostActivity, (String) msg.obj);
    }

    @Override
    public void onSuccess(Message msg) {
        String result = (String) msg.obj;

        // A null or empty order number opens nothing and leaves the activity open.
        if (result != null && result.length() > 0) {
            Intent intent = new Intent(parent.parent.adapter.activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", result);
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parent.parent.adapter.activity.startActivityForResult(intent, 11);
            // The activity finishes right after it starts the payment screen, so it is no longer
            // on the back stack behind it.
            parent.parent.adapter.activity.finish(); // 关闭当前 Activity
        }
    }

    @Override
    public Message doRequest() {
        OrderApi api = new OrderApi();
        // The order is built from the fifth element that getPlayInfo returns for the activity's
        // current url. The other four arguments are empty strings.
        return api.buildOrder(parent.parent.adapter.activity.hostActivity,
                parent.parent.adapter.activity.getPlayInfo(parent.parent.adapter.activity.url)[4], "", "", "", "");
    }
}
