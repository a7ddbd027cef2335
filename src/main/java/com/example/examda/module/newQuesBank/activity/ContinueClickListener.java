/*
 * Reloads the exam on click: with a non-empty md5 it loads by that hash, and with a null or empty
 * md5 it fetches the exam from the network.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    ContinueClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.md5 == null || this.activity.md5.length() <= 0) {
            this.activity.loadExamFromNet();
        } else {
            this.activity.loadExamByMd5();
        }
    }
}
