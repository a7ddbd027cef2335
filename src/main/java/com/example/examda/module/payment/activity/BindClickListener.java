/*
 * Click handler on the shopping list that opens a bind screen, chosen by the bind state it was
 * built with. The screen is started for result under request code 6550, so the list's result
 * handling can react when it returns.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO05_ModifyBindActivity;
import com.example.examda.module.own.newActivity.NO06_ChangeModifyBindActivity;

class BindClickListener implements View.OnClickListener
{
    final P01_ShoppingListActivity activity;
    private final String bindState;

    BindClickListener(P01_ShoppingListActivity activity, String bindState)
    {
        super();
        this.activity = activity;
        this.bindState = bindState;
    }

    public void onClick(View view)
    {
        // Only an exactly empty string opens the first-bind screen. Any other value, including
        // whitespace, opens the change-bind screen.
        if(bindState.equals(""))
            activity.startActivityForResult(new Intent(activity.hostActivity, NO05_ModifyBindActivity.class), 6550);
        else
            activity.startActivityForResult(new Intent(activity.hostActivity, NO06_ChangeModifyBindActivity.class), 6550);
    }
}
