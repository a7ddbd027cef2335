/*
 * Click listener that hands a tap to the detail activity's onBackPressed, so it acts like the
 * system Back key.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final IF08_AskAnswerDetailActivity owner;

    BackClickListener(IF08_AskAnswerDetailActivity activity) {
        this.owner = activity;
    }
    @Override
    public void onClick(View view) {
        owner.onBackPressed();
    }
}
