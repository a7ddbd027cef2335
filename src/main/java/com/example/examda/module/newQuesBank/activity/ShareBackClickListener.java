/*
 * Click handler that closes the share screen by finishing its activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener{
    final Q27_AssesShareActivity activity;

    ShareBackClickListener(Q27_AssesShareActivity activity){
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.finish();
    }
}
