package com.example.examda.module.information.activity;

import com.example.examda.module.information.api.InformationApi;

/**
 * Requests jsonPath when run. The result of the call is discarded.
 */
class ExamAnswerQuesRunnable implements Runnable {
    final IF06_ExamAnswerQuesActivity activity;
    ExamAnswerQuesRunnable(IF06_ExamAnswerQuesActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        new InformationApi().loadPageHtml(activity.hostActivity, activity.jsonPath);
    }
}
