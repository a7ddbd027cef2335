package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * Next button: outside mode 4 it only closes; in mode 4 it stores the selection in the session and
 * saves it.
 */
class NextClickListener implements View.OnClickListener {
  final NL_DialogActivity activity;

  NextClickListener(NL_DialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.pageMode != 4) {
      activity.finish();
    } else {
      String lessonId = activity.getSelectedIds();
      // With no selected ids the dialog just closes and the session is left unchanged.
      if (!lessonId.equals("")) {
        activity.appSession.pendingTagValue = activity.selectedTagValue;
        activity.appSession.pendingId = lessonId;
        activity.appSession.pendingText = activity.selectedText;
        activity.appSession.pendingExtra = activity.extraInfo;
        activity.appSession.pendingLink = activity.selectedLink;
        // All pending fields are set before saveSelection runs.
        activity.saveSelection(lessonId, false);
      } else {
        activity.finish();
      }
    }
  }
}
