/*
 * Sends a click to the question home activity's onBackPressed, so the bound view acts like the
 * system back key.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class QuestionHomeBackListener
        implements android.view.View.OnClickListener
{

    QuestionHomeBackListener(NQ01_QuestionHomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.onBackPressed();
    }

    final NQ01_QuestionHomeActivity activity;
}
