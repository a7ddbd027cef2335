/*
 * Creates an order for one course, shows a loading dialog while the request runs, and opens the
 * payment screen with the returned order number. The dialog is kept in the activity's shared
 * screenController field.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.LoadingDialog;

/**
 * 创建支付订单任务
 * 获取订单编号后跳转到订单支付页面
 */
class PaymentOrderTask extends com.bravoza.library.methods.networking.NetworkCallback {
    private final String courseId;
    final NR10_CourseDetailsActivity activity;

    PaymentOrderTask(NR10_CourseDetailsActivity activity, String courseId) {
        this.activity = activity;
        this.courseId = courseId;
    }

    @Override
    public Message doRequest() {
        // Only the course id is sent; the other four order fields are empty strings.
        return new OrderApi().buildOrder(activity.hostActivity, courseId, "",
                "", "", "");
    }

    @Override
    public void onStart() {
        // Any dialog still open from an earlier request is dismissed before the field is replaced,
        // because its reference is lost afterwards.
        if (activity.screenController != null) {
            activity.screenController.dismiss();
        }
        activity.screenController = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
    }

    @Override
    public void onFinish() {
        if (activity.screenController != null) {
            activity.screenController.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        String orderNo = msg.obj.toString();
        // An empty order number opens nothing, and onFailure does nothing either.
        if (!TextUtils.isEmpty(orderNo)) {
            Intent intent = new Intent(activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
