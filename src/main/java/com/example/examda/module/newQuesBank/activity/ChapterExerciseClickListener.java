/*
 * Opens the chapter exercise screen for the report fragment's class and category when its button
 * is clicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class ChapterExerciseClickListener implements View.OnClickListener{
    final ExamReportFragment fragment;
    ChapterExerciseClickListener(ExamReportFragment fragment){
        this.fragment = fragment;
    }
    public void onClick(View v) {
        // 章节练习
        Intent intent = new Intent(fragment.getActivity(),
                NQ02_ChapterExerciseActivity.class);
        // Both ids are read when the click happens, so they hold whatever values lazyLoad and
        // initViews last set.
        intent.putExtra("classId", fragment.classId);
        intent.putExtra("secondId", fragment.secondId);
        fragment.startActivity(intent);
    }
}
