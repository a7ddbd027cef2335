/*
 * Click handler that makes a view act as a back button by passing the click to the activity's
 * onBackPressed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener4 implements View.OnClickListener
{
  final NQ20_QuestErrorActivity activity;

  BackClickListener4(NQ20_QuestErrorActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
