package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.view.View;

/**
 * 无操作响应
 */
class NoOpClickListener implements View.OnClickListener {

    final Activity activity;

    NoOpClickListener(NQ04_NewExActivity host) {
        this.activity = host;
    }

    NoOpClickListener(NQ12_OfflineSubjectActivity host) {
        this.activity = host;
    }

    /**
     * Takes the click so nothing else reacts to it; registering it makes a view clickable while
     * the click itself is ignored.
     */
    @Override
    public void onClick(View v) {
    }
}
