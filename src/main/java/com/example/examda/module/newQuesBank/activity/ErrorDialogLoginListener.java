/*
 * Button listener for the two-button prompt that ErrorQuesCallback shows when a request fails with
 * status 10001; a click opens NO01_UserLoginActivity from the callback's activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ErrorDialogLoginListener implements View.OnClickListener
{
  final ErrorQuesCallback callback;

  ErrorDialogLoginListener(ErrorQuesCallback callback)
  {
    this.callback = callback;
  }
  
  public void onClick(View view)
  {
    this.callback.activity.startActivity(new Intent(this.callback.activity.hostActivity, NO01_UserLoginActivity.class));
  }
}
