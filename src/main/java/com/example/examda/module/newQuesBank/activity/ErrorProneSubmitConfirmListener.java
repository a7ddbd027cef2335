/*
 * Confirm choice of the dialog from ErrorProneSubmitListener: it requests questions for the
 * current keyword with object id "0" and extract type 3, the same request the submit listener
 * makes directly.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ErrorProneSubmitConfirmListener
    implements android.view.View.OnClickListener
{

    ErrorProneSubmitConfirmListener(ErrorProneSubmitListener parent)
    {
        this.parent = parent;
    }

    public void onClick(View view)
    {
        parent.activity.requestQuestions(parent.activity.keyword, "0", 3);
    }

    final ErrorProneSubmitListener parent;
}
