/*
 * Passed as the second listener to the confirm dialog in ErrorProneStartCallback; it does nothing
 * on click and only keeps its parent callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class EmptyClickListener
    implements android.view.View.OnClickListener
{
    final ErrorProneStartCallback parent;

    EmptyClickListener(ErrorProneStartCallback parent)
    {
        this.parent = parent;
    }

    public void onClick(View view)
    {
    }
}
