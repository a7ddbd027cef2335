/*
 * Click handler that forwards a click to the chapter filter activity's onBackPressed, so the view
 * acts like the back key.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final NQ03_ChapterFilterActivity activity;


    BackClickListener(NQ03_ChapterFilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.onBackPressed();
    }
}
