/*
 * Confirm button of NL_DialogActivity. Outside dialogType 4 it adds the selected lessons to the
 * try-learn list; in type 4 it checks the choice and submits an order. Both paths send a
 * logged-out user to the login screen first.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class ConfirmClickListener implements View.OnClickListener {
  final NL_DialogActivity activity;

  ConfirmClickListener(NL_DialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.dialogType != 4) {
      if (activity.appSession.needsLogin(activity.hostActivity)) {
        Intent i = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
        activity.startActivity(i);
      } else {
        MobclickAgent.onEvent(activity.hostActivity, "course_add_try");
        String lessonId = activity.getSelectedIds();
        // getSelectedIds must return a non-null string; an empty one means nothing is chosen.
        if (!lessonId.equals("")) {
          activity.addTryLearn(lessonId);
        } else {
          ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.notempty_lesson));
        }
      }
    } else if (activity.appSession.needsLogin(activity.hostActivity)) {
      Intent i = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
      activity.startActivity(i);
    } else {
      // The checks run in order, so a missing class type is reported before a missing coupon; a
      // coupon is only required when the last tag set hasSubOptions.
      if (activity.isChoiceType.size() == 0) {
        ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.notempty_classtype));
      } else if (activity.hasSubOptions && TextUtils.isEmpty(activity.selectedCoupon)) {
        ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.notempty_coupon));
      } else {
        activity.submitOrder();
      }
    }
  }
}
