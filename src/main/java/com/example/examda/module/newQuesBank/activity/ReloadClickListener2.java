/*
 * Click listener that calls the question home activity's loadData each time it is clicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final NQ01_QuestionHomeActivity activity;

    ReloadClickListener2(NQ01_QuestionHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
