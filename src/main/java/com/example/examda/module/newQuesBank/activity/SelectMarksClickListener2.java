/*
 * Click handler that opens NQ19_QuestSelectMarksActivity for a result under request code 1, so the
 * outcome returns to the activity's onActivityResult with that code.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class SelectMarksClickListener2 implements View.OnClickListener
{
  final NQ20_QuestErrorActivity activity;

  SelectMarksClickListener2(NQ20_QuestErrorActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.startActivityForResult(new Intent(this.activity.hostActivity, NQ19_QuestSelectMarksActivity.class), 1);
  }
}
