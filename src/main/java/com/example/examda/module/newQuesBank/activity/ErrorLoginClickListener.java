/*
 * Handles the login choice of the dialog that ErrorProneCallback shows on code 10001. A click
 * starts the user login activity, using hostActivity as the intent's context and the error-prone
 * activity to start it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ErrorLoginClickListener
    implements android.view.View.OnClickListener
{
    final ErrorProneCallback parent;

    ErrorLoginClickListener(ErrorProneCallback parent)
    {
        this.parent = parent;
    }

    public void onClick(View view)
    {
        parent.activity.startActivity(new Intent(parent.activity.hostActivity, NO01_UserLoginActivity.class));
    }
}
