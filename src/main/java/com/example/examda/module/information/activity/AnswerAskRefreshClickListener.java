/*
 * Click handler that selects the order tab and reloads the list from the start by resetting
 * listType to 1 and running request code 2.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class AnswerAskRefreshClickListener implements View.OnClickListener {
    final IF07_AnswerAskListActivity activity;
    AnswerAskRefreshClickListener(IF07_AnswerAskListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectOrderTab();
        activity.listType = 1;
        activity.networkManager.execute(2, activity.requestListener);
    }
}
