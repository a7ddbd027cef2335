package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.manager.AppConfig;

/**
 * Next button: outside mode 4 it only closes; in mode 4 it stores the selection in AppConfig and
 * returns it.
 */
class NextClickListener implements View.OnClickListener {
  final NL_DialogActivity activity;

  NextClickListener(NL_DialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.dialogType != 4) {
      activity.finish();
    } else {
      String lessonId = activity.getSelectedIds();
      // With no selected ids the dialog just closes and the session is left unchanged.
      if (!lessonId.equals("")) {
        AppConfig.selectedBzNum = activity.bzNum;
        AppConfig.selectedClassIds = lessonId;
        AppConfig.selectedTitle = activity.selectedText;
        AppConfig.selectedPrice = activity.totalPrice;
        AppConfig.selectedPicPath = activity.picPath;
        // All saved fields are set before the dialog returns its result.
        activity.finishWithResult(lessonId, false);
      } else {
        activity.finish();
      }
    }
  }
}
