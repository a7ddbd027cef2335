/*
 * Listener for the other button of the status 10001 prompt in ErrorQuesCallback; its onClick body
 * is empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ErrorDialogNoOpListener implements View.OnClickListener
{
  final ErrorQuesCallback callback;

  ErrorDialogNoOpListener(ErrorQuesCallback callback)
  {
    this.callback = callback;
  }
  
  public void onClick(View view)
  {
  }
}
