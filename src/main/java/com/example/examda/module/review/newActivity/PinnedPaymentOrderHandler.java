/*
 * Network callback that creates a purchase order for the course playing in
 * NR10_CourseDetailsActivity from the pinned list, then opens the payment screen with the order
 * number it returns. It reaches the activity through parent.parent.adapter.activity, which runs
 * PinnedSubmitRequestListener, PinnedConfirmDialogListener, PinnedReviewAdapter, then the
 * activity. The loading dialog is passed from onStart to onFinish through the activity's
 * screenController field.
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
class PinnedPaymentOrderHandler extends NetworkCallback {

    final PinnedSubmitRequestListener parent;

    /**
     * 构造函数
     */
    PinnedPaymentOrderHandler(PinnedSubmitRequestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {
        parent.parent.adapter.activity.screenController = new LoadingDialog(parent.parent.adapter.activity.hostActivity,
                R.string.dialog_loading, false);
    }

    @Override
    public void onFinish() {
        // Dismisses only if a dialog was stored; a null field is skipped.
        if (parent.parent.adapter.activity.screenController != null) {
            parent.parent.adapter.activity.screenController.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // The failure message object is cast to String and shown as the toast.
        ToastUtil.showToast(parent.parent.adapter.activity.hostActivity, (String) msg.obj);
    }

    @Override
    public void onSuccess(Message msg) {
        String result = (String) msg.obj;

        // Only a non-null, non-empty result counts as an order number. Otherwise nothing happens.
        if (result != null && result.length() > 0) {
            Intent intent = new Intent(parent.parent.adapter.activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", result);
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parent.parent.adapter.activity.startActivityForResult(intent, 11);
            // Finishing here takes the course screen off the back stack as soon as payment starts.
            parent.parent.adapter.activity.finish(); // 关闭当前 Activity
        }
    }

    @Override
    public Message doRequest() {
        OrderApi api = new OrderApi();
        // Orders the item given by the fifth element of getPlayInfo for the activity's url. The
        // remaining four arguments are passed as empty strings.
        return api.buildOrder(parent.parent.adapter.activity.hostActivity,
                parent.parent.adapter.activity.getPlayInfo(parent.parent.adapter.activity.url)[4], "", "", "", "");
    }
}
