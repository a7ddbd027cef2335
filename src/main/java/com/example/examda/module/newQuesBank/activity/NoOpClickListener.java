package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 无操作响应
 */
class NoOpClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;

    NoOpClickListener(NQ04_NewExActivity host) {
        this.activity = host;
    }

    /**
     * Takes the click so nothing else reacts to it.
     */
    @Override
    public void onClick(View v) {
    }
}
