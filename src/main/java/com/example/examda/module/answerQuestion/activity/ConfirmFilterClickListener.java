/*
 * Confirms the filter screen by returning the current class id, bzNum, time index and myClassId as
 * extras with RESULT_OK, then finishing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmFilterClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;

    ConfirmFilterClickListener(AQ08_FilterClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("classid", activity.classId);
        i.putExtra("bznum", activity.bzNum);
        i.putExtra("time", activity.timeIndex);
        i.putExtra("myclassid", activity.myClassId);
        // setResult runs before finish so that these extras reach the caller.
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
