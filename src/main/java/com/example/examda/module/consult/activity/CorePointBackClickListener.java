/*
 * Forwards a view click to C14_CorePointActivity.onBackPressed, so the clicked view behaves like
 * the system back button.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CorePointBackClickListener
  implements View.OnClickListener
{
  final C14_CorePointActivity activity;

  CorePointBackClickListener(C14_CorePointActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
