/*
 * Closes the fragment's host activity when the cancel button of ExamLoadTask2's load-failure
 * dialog is pressed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CancelClickListener3 implements View.OnClickListener {
    final ExamLoadTask2 task;

    CancelClickListener3(ExamLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.outer.getActivity().finish();
    }
}
