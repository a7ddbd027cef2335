package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * The price row of the package and course-code dialogs only shows the price; a tap on it does
 * nothing.
 */
class SelectLayoutClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;

    SelectLayoutClickListener(NL_DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
