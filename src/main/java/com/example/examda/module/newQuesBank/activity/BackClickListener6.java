/*
 * Click handler that sends a view click to the question activity's back handling, as a hardware
 * back press would.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener6 implements View.OnClickListener{
    final Q25_QuestionPGActivity activity;
    BackClickListener6(Q25_QuestionPGActivity activity){
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
