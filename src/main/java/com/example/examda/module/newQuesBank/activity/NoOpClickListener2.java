/*
 * Click listener for NQ09_NewExamActivity whose onClick does nothing; it only holds the activity
 * reference.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    NoOpClickListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }
}
