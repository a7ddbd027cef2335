/*
 * Network callback that recharges by card through OrderApi, using the account, password and amount
 * captured when the button was clicked. On success the returned balance goes back to the caller as
 * the money extra with RESULT_OK, and the recharge screen finishes. On failure the server message
 * appears in a one-button dialog.
 */
package com.example.examda.module.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.payment.net.OrderApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class RechargeTask extends NetworkCallback
{
    final RechargeClickListener2 owner;
    private final String account;
    private final String password;
    private final String amount;

    RechargeTask(RechargeClickListener2 rechargeclicklistener2, String s, String s1, String s2)
    {
        super();
        owner = rechargeclicklistener2;
        account = s;
        password = s1;
        amount = s2;
    }

    public Message doRequest()
    {
        Message message = null;
        message = (new OrderApi()).rechargeByCard(owner.activity.hostActivity, account, password, amount);
        return message;
    }

    public void onSuccess(Message message)
    {
        double doubleValue = 0.0;
        // message.obj must be a Double; a null or any other type throws here before any result is
        // set.
        doubleValue = (Double)message.obj;
        Intent intent =new Intent();
        intent.putExtra("money",doubleValue);
        owner.activity.setResult(Activity.RESULT_OK,intent);
        owner.activity.finish();
        return;
    }

    public void onFailure(Message message)
    {
        String s = (String)message.obj;
        DialogHelper.showOneButtonRes(owner.activity.hostActivity, R.string.common_dialog_title, s, R.string.common_dialog_button, null);
    }

    public void onFinish()
    {
        // The null check lets onFinish run even when no dialog has been created.
        if(owner.activity.loadingDialog != null)
            owner.activity.loadingDialog.dismiss();
    }

    public void onStart()
    {
        // A dialog left over from an earlier attempt is dismissed before the new one replaces the
        // reference.
        if(owner.activity.loadingDialog != null)
            owner.activity.loadingDialog.dismiss();
        owner.activity.loadingDialog = new LoadingDialog(owner.activity.hostActivity, R.string.common_loading_2, false);
    }
}
