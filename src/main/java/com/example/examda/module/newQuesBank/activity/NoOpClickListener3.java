/*
 * Click listener that takes a click without acting; it keeps an activity reference it does not
 * use.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    NoOpClickListener3(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
