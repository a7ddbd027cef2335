/*
 * Click handler that leaves the error screen for VA01_VipQuesListActivity: appSession is cleared
 * before the new screen starts, and the current activity is finished afterwards so it does not
 * remain on the back stack.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.vipdbActivity.VA01_VipQuesListActivity;

class VipQuesClickListener implements View.OnClickListener
{
  final NQ20_QuestErrorActivity activity;

  VipQuesClickListener(NQ20_QuestErrorActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.appSession.clear();
    this.activity.startActivity(new Intent(this.activity.hostActivity,VA01_VipQuesListActivity.class));
    this.activity.finish();
  }
}
