/*
 * Pay button handler on the shopping list. It requires a filled name field that passes
 * InputValidator. It then sends network request 3 with the refresh callback, or, if the list is
 * not initialized, leaves that request to a ConfirmDialog.
 */
package com.example.examda.module.payment.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.util.InputValidator;

class PayClickListener implements View.OnClickListener
{
    final P01_ShoppingListActivity activity;

    PayClickListener(P01_ShoppingListActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // An empty name makes the toast show the field's hint, read through getHint().toString(),
        // so the field needs a hint.
        if(activity.nameEdit.getText() == null || TextUtils.isEmpty(activity.nameEdit.getText()))
        {
            ToastUtil.showToast(activity.hostActivity, activity.nameEdit.getHint().toString());
        } else
        {
            // Validation runs on the trimmed text, so leading or trailing spaces have no effect on
            // the result.
            boolean valid = (new InputValidator()).isValid(activity.nameEdit.getText().toString().trim());
            if(valid)
            {
                if(activity.initialized)
                {
                    activity.networkManager.request(3, activity.refreshCallback);
                } else
                {
                    new ConfirmDialog(this, activity.hostActivity);
                }
            } else
            {
                ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.pay_click_listener_toast));
            }
        }
    }
}
