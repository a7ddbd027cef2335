/*
 * Click listener that finishes NL_DialogActivity directly; unlike finishWithResult, it passes no
 * lesson ids back.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
  final NL_DialogActivity activity;

  DialogDismissListener(NL_DialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
