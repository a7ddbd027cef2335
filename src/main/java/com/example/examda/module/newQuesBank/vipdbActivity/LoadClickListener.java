/*
 * Requests with the activity's own classId and fixed values; in the argument order
 * RetryClickListener uses, the final true is the useNewExam flag.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class LoadClickListener implements View.OnClickListener {
    final VA04_VipSubjectListActivity activity;

    LoadClickListener(VA04_VipSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestSubjectList(activity.classId, 0, 20, 3,
                false, false, true);
    }
}
