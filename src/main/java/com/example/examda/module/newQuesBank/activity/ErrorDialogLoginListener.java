package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * Right button of the login dialog. It opens the user login screen from the host activity.
 */
class ErrorDialogLoginListener implements View.OnClickListener
{
  final ErrorQuesCallback activity;

  ErrorDialogLoginListener(ErrorQuesCallback callback)
  {
    this.activity = callback;
  }
  
  public void onClick(View view)
  {
    this.activity.activity.startActivity(new Intent(this.activity.activity.hostActivity, NO01_UserLoginActivity.class));
  }
}
