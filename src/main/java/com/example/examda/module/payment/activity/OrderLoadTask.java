/*
 * The task type of the activity's network manager selects the work in onStart, doRequest and
 * onSuccess. For type 1, ExamApi2.fetchPathInfo is called with the order id, and the OpenedOrder
 * it returns fills the status, count and amount texts and the shop list. A failed request and an
 * order without shops both fall back to the same layout. That layout uses status text 3, shows the
 * activity's own order id and today's date, and hides the shop section.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.module.review.entitys.OpenedOrder;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Date;

/**
 * Loads the opened order for activity.orderId and fills in the success screen. Only task 1 does
 * any work.
 */
class OrderLoadTask extends NetworkCallback {
    final P03_PaymentSuccessReminderActivity activity;

    OrderLoadTask(P03_PaymentSuccessReminderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog is only created in task 1. In any other task, the later dismiss calls would
        // act on a dialog this callback never created.
        if (activity.networkManager.getTaskType() == 1)
            activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
    }

    @Override
    public void onFailure(Message message) {
        // The dismiss here has no check, so it relies on onStart having created the dialog, which
        // happens only for task type 1.
        activity.loadingDialog.dismiss();
        activity.showContent();
        activity.statusText.setText(activity.getString(R.string.order_load_task_text_3));
        activity.countText.setText(activity.getString(R.string.order_load_task_text) + activity.orderId);
        // In this layout the amount text holds the current date, formatted by TextDateUtil.
        activity.amountText.setText(TextDateUtil.formatDate(new Date()));
        activity.findViewById(R.id.order_load_task_view).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Message message) {
        switch (activity.networkManager.getTaskType()) {
            case 1:
                activity.loadingDialog.dismiss();
                OpenedOrder order = (OpenedOrder) message.obj;
                activity.showContent();

                // A null order, a null shop list and an empty shop list all take the else branch.
                // For example, an order with 0 shops shows activity.orderId rather than
                // order.getOrdersId().
                if (order != null && order.getShop() != null && order.getShop().size() != 0) {
                    activity.findViewById(R.id.order_load_task_view).setVisibility(View.VISIBLE);

                    // The adapter reads activity.shops directly, so the list must be replaced
                    // before notifyDataSetChanged.
                    activity.shops = order.getShop();
                    activity.adapter.notifyDataSetChanged();

                    activity.statusText.setText(activity.getString(R.string.order_load_task_text_2));
                    activity.countText.setText(activity.getString(R.string.order_load_task_text) + order.getOrdersId());
                    activity.amountText.setText(activity.getString(R.string.order_load_task_text_4) + order.getBmTime());
                } else {
                    activity.statusText.setText(activity.getString(R.string.order_load_task_text_3));
                    activity.amountText.setText(TextDateUtil.formatDate(new Date()));
                    activity.countText.setText(activity.getString(R.string.order_load_task_text) + activity.orderId);
                    activity.findViewById(R.id.order_load_task_view).setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public Message doRequest() {
        // Any task type other than 1 returns a null message.
        Message message = null;
        switch (activity.networkManager.getTaskType()) {
            case 1:
                message = new ExamApi2().fetchPathInfo(activity.hostActivity, activity.orderId);
                break;

            default:
                break;
        }
        return message;
    }
}
