/*
 * On click, opens the filter popup anchored at the activity's title bar and then toggles the
 * arrow; FilterPopupDismissListener toggles it again on a dismiss.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ErrorProneRefreshListener
    implements android.view.View.OnClickListener
{

    ErrorProneRefreshListener(NQ14_ErrorProneActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.showFilterPopup(activity.titleBar);
        activity.toggleArrow();
    }

    final NQ14_ErrorProneActivity activity;
}
