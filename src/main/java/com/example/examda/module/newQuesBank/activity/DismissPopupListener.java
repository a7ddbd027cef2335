package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Closes the filter popup. The arrow is then restored by FilterPopupDismissListener.
 */
class DismissPopupListener
    implements android.view.View.OnClickListener
{

    DismissPopupListener(NQ14_ErrorProneActivity nq14_erroproneactivity)
    {
        activity = nq14_erroproneactivity;
    }

    public void onClick(View view)
    {
        activity.filterPopup.dismiss();
    }

    final NQ14_ErrorProneActivity activity;
}
