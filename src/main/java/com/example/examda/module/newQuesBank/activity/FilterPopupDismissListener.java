/*
 * Toggles the activity's arrow when the popup it is set on closes, undoing the toggle that
 * ErrorProneRefreshListener makes on open.
 */
package com.example.examda.module.newQuesBank.activity;

class FilterPopupDismissListener
    implements android.widget.PopupWindow.OnDismissListener
{

    FilterPopupDismissListener(NQ14_ErrorProneActivity activity)
    {
        this.activity = activity;
    }

    public void onDismiss()
    {
        activity.toggleArrow();
    }

    final NQ14_ErrorProneActivity activity;
}
