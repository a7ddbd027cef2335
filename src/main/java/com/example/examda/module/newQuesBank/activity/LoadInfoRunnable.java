/*
 * Passes statisticsJson to InformationApi.loadPageHtml, then passes statisticsSummary as well when
 * it is non-null and non-empty. The two calls run one after the other on whichever thread runs
 * this.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.information.api.InformationApi;

class LoadInfoRunnable implements Runnable {
    final NQ01_QuestionHomeActivity activity;

    LoadInfoRunnable(NQ01_QuestionHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new InformationApi().loadPageHtml(activity.hostActivity, this.activity.statisticsJson);
        if (this.activity.statisticsSummary != null && !this.activity.statisticsSummary.equals("")) {
            new InformationApi().loadPageHtml(activity.hostActivity, this.activity.statisticsSummary);
        }
    }
}
