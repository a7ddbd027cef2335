/*
 * Opens the exam screen for one exam-type statistic row of ProgressListAdapter, with an empty
 * first argument and the row's exam type id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;

class ChapterStartListener implements View.OnClickListener {
    final ProgressListAdapter parent;
    private final ExamTypeStat entity;

    ChapterStartListener(ProgressListAdapter adapter, ExamTypeStat entity) {
        this.parent = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The exam type id must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise.
        this.parent.activity.openExamActivity("", Integer.parseInt(entity.getExamTypeId()), 3, false, true);
    }
}
