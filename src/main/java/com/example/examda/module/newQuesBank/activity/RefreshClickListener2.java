/*
 * Reloads the exam paper from the server by calling loadRemotePaper on NQ09_NewExamActivity
 * whenever the attached view is clicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    RefreshClickListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.loadRemotePaper();
    }
}
