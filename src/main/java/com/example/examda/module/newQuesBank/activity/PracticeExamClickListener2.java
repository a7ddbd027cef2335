/*
 * Opens the same exam screen as the mock exam button with paper type 2. It passes the fragment's
 * class and category ids, read when the click happens.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class PracticeExamClickListener2 implements View.OnClickListener{
    final ExamReportFragment fragment;
    PracticeExamClickListener2(ExamReportFragment fragment){
        this.fragment = fragment;
    }
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                NQ07_MockExamActivity.class);
        intent.putExtra("classId", fragment.classId);
        intent.putExtra("secondId", fragment.secondId);
        intent.putExtra("paperType", 2);
        fragment.startActivity(intent);
    }
}
