/*
 * Handles a tap on a daily exam row by loading that record's questions in the owning fragment,
 * passing its kid, its id and page 0.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.DailyRecordEntity;

class ExamItemClickListener2 implements View.OnClickListener {
    private final DailyRecordEntity item;
    final DailyExamAdapter adapter;

    ExamItemClickListener2(DailyExamAdapter adapter, DailyRecordEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Resetting hasLoaded makes this count as a first load, so a 20001 failure gets the retry
        // dialog and the request is sent with false.
        adapter.outer.hasLoaded = false;
        adapter.outer.loadQuestions(item.getKid(), item.getId(), 0);
    }
}
