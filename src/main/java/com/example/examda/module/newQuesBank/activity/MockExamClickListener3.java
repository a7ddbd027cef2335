/*
 * Opens the exam screen for the report fragment's class and category with paper type 3.
 * PracticeExamClickListener2 opens the same screen with type 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class MockExamClickListener3 implements View.OnClickListener{
    final ExamReportFragment fragment;
    MockExamClickListener3(ExamReportFragment fragment){
        this.fragment = fragment;
    }
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                NQ07_MockExamActivity.class);
        intent.putExtra("classId", fragment.classId);
        intent.putExtra("secondId", fragment.secondId);
        intent.putExtra("paperType", 3);
        fragment.startActivity(intent);
    }
}
