/*
 * Passed as the first listener to the two-button dialog in ErrorProneCallback; it does nothing on
 * click and only keeps its parent callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ErrorConfirmListener
    implements android.view.View.OnClickListener
{
    final ErrorProneCallback parent;

    ErrorConfirmListener(ErrorProneCallback parent)
    {
        this.parent = parent;
    }

    public void onClick(View view)
    {
    }
}
