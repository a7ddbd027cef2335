/*
 * Network callback that builds an order from the shopping list's selected and unselected item ids
 * and shows a loading dialog meanwhile. A non-empty order number from the server opens the order
 * payment screen with that number, and the cart then finishes. A failure message is shown as a
 * toast.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CreateOrderTask extends NetworkCallback
{
    final P01_ShoppingListActivity activity;

    CreateOrderTask(P01_ShoppingListActivity p01shoppinglistactivity)
    {
        super();
        activity = p01shoppinglistactivity;
    }

    public void onStart()
    {
        // Unlike the other cart tasks, an existing dialog is not dismissed here; its reference is
        // simply replaced.
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
    }

    public void onFinish()
    {
        if(activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }

    public void onFailure(Message message)
    {
        String s = (String)message.obj;
        ToastUtil.showToast(activity.hostActivity, s);
    }

    public void onSuccess(Message message)
    {
        String orderNo = (String)message.obj;
        // A null or empty order number counts as nothing to do: no screen opens and the cart stays
        // open.
        if(orderNo != null && orderNo.length() > 0)
        {
            Intent intent = new Intent(activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            // orderType 2 and type 1 are fixed values passed on for the payment screen to read.
            intent.putExtra("orderType", 2);
            intent.putExtra("type", 1);
            // The cart finishes right after this, so its
            // result callback for request 11 is not reached.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 11);
            activity.finish();
        }
    }

    public Message doRequest()
    {
        Message message = null;
        message = (new OrderApi()).buildOrder(activity.hostActivity, activity.selectedItemIds(), activity.unselectedItemIds(), "", "", "");
        return message;
    }
}
