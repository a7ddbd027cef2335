/*
 * Closes the activity's filter popup on click, and relies on filterPopup already being set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissPopupListener
    implements android.view.View.OnClickListener
{

    DismissPopupListener(NQ14_ErrorProneActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.filterPopup.dismiss();
    }

    final NQ14_ErrorProneActivity activity;
}
