/*
 * Popup dismiss listener that restores the sort icon for the mode it was built with: mode 0 or 1
 * calls updateSortIcon with that value, and any other mode does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener6 implements PopupWindow.OnDismissListener
{
  final NQ20_QuestErrorActivity activity;

  PopupDismissListener6(NQ20_QuestErrorActivity activity, int mode) 
  {
    this.activity = activity;
    _mode = mode;
  }

  public void onDismiss()
  {
    if (this._mode == 0)
    {
      this.activity.updateSortIcon(0);
    }
    else if (this._mode == 1)
    {
      this.activity.updateSortIcon(1);
    }
  }
private final int _mode;
}
