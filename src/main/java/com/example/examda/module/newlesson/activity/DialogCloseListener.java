/*
 * Closes NL_DialogActivity by calling finish, without setting any result, on any click of its
 * view.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
  final NL_DialogActivity activity;

  DialogCloseListener(NL_DialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
