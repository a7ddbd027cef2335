/*
 * Moves the pager to the checked tab and uses the radio button id directly as the page index, so
 * each button's id must equal its page position.
 */
package com.example.examda.module.consult.activity;

import android.widget.RadioGroup;

class TabCheckedListener
  implements RadioGroup.OnCheckedChangeListener
{
  final C14_CorePointActivity activity;

  TabCheckedListener(C14_CorePointActivity activity)
  {
    this.activity = activity;
  }
  
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    this.activity.selectTab(checkedId);
    this.activity.viewPager.setCurrentItem(checkedId);
  }
}
