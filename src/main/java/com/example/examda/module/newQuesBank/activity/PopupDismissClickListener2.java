/*
 * Click handler that closes the activity's popupWindow; the field is dereferenced directly, so the
 * popup must exist when the click arrives.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class PopupDismissClickListener2 implements View.OnClickListener
{
  final NQ20_QuestErrorActivity activity;

  PopupDismissClickListener2(NQ20_QuestErrorActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.popupWindow.dismiss();
  }
}
