/*
 * Handles the retry button of ExamLoadTask2's failure dialog by repeating the same question load
 * with the saved keyword, chapter id and page.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RetryClickListener6 implements View.OnClickListener {
    private final String keyword;
    private final String chapterId;
    private final int pageIndex;
    final ExamLoadTask2 task;

    RetryClickListener6(ExamLoadTask2 task, String keyword, String chapterId, int pageIndex) {
        this.task = task;
        this.keyword = keyword;
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View view) {
        // Setting hasLoaded first means a second 20001 failure ends in the close dialog instead of
        // offering another retry.
        task.outer.hasLoaded = true;
        (task.outer).loadQuestions(keyword, chapterId, pageIndex);
    }
}
