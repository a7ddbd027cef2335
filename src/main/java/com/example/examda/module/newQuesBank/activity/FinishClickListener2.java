/*
 * Closes the host activity from the single-button dialog that ExamLoadTask2 shows when a retried
 * load fails with 20001.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final ExamLoadTask2 task;

    FinishClickListener2(ExamLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.outer.getActivity().finish();
    }
}
