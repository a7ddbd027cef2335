/*
 * Network callback that registers the user with the shopping list's name and phone fields and
 * shows a loading dialog while the request runs. On success it starts a background default-info
 * fetch, sets the session role type and identity, and updates the cached member info. It then asks
 * the list to fetch price info. A failure does nothing.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class BindTask extends NetworkCallback
{
    final P01_ShoppingListActivity activity;

    BindTask(P01_ShoppingListActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onStart()
    {
        // Any earlier dialog is dismissed first, so that only the new one is referenced by
        // activity.loadingDialog.
        if(activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
    }

    public void onFinish()
    {
        activity.loadingDialog.dismiss();
    }

    public void onFailure(Message message)
    {
    }

    public void onSuccess(Message message)
    {
        (new Thread(new PaymentRunnable(this))).start();
        // The background fetch started just above runs alongside these session updates, and
        // nothing here waits for it.
        UserSession session = UserSession.getInstance(activity.hostActivity);
        session.setRoleType(1);
        session.setIdentity(3);
        UserInfo2 memberInfo = AppManager.getInstance().getMemberInfo(activity.hostActivity);
        memberInfo.setAppFirstLogin(true);
        // The stored mobile comes from nameEdit, the same field that doRequest sends as its first
        // argument.
        memberInfo.setMobile(activity.nameEdit.getText().toString().trim());
        activity.fetchPriceInfo();

    }

    public Message doRequest()
    {
        return (new AccountApi()).registerByCode(activity.hostActivity, activity.nameEdit.getText().toString().trim(), activity.phoneEdit.getText().toString().trim());
    }
}
