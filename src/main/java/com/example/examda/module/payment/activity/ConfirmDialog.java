/*
 * Created by PayClickListener when the shopping list is not initialized. Confirming sends the same
 * network request 3, with the refresh callback, that the listener sends directly otherwise.
 */
package com.example.examda.module.payment.activity;

import android.content.Context;

import com.example.examda.module.common.task.AsyncTaskBase;

class ConfirmDialog extends AsyncTaskBase
{
    final PayClickListener owner;

    ConfirmDialog(PayClickListener owner, Context context)
    {
        super(context);
        this.owner = owner;
    }

    public void onConfirm()
    {
        owner.activity.networkManager.request(3, owner.activity.refreshCallback);
    }

    public void onProgress(int i)
    {
    }
}
