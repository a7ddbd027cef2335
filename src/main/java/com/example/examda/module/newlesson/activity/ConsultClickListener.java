/*
 * Opens the customer-service chat for the course in fsClassId.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

/**
 * Consult button: opens the customer-service chat about this course.
 */
class ConsultClickListener implements View.OnClickListener {
  final NL01_LessonDetailActivity activity;

  ConsultClickListener(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // fsClassId is passed last, tying the chat to this course; 1 and null are passed as they are.
    new ShareHelper().openCustomerService(activity.hostActivity, 1,
        activity.getString(R.string.customer_service), null, activity.fsClassId);
  }
}
