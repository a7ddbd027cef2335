/*
 * On click, hands the host activity to DialogHelper.buildEmptyDialog and does nothing else.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.DialogHelper;

class ErrorProneDialogCloseListener
    implements android.view.View.OnClickListener
{

    ErrorProneDialogCloseListener(NQ14_ErrorProneActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        DialogHelper.buildEmptyDialog(activity.hostActivity);
    }

    final NQ14_ErrorProneActivity activity;
}
