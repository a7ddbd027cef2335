package com.example.examda.module.consult.activity;

import android.widget.RadioGroup;

class TabCheckedListener
  implements RadioGroup.OnCheckedChangeListener
{
  final C14_CorePointActivity activity;

  TabCheckedListener(C14_CorePointActivity paramC14_CorePointActivity)
  {
    this.activity = paramC14_CorePointActivity;
  }
  
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    this.activity.selectTab(paramInt);
    this.activity.viewPager.setCurrentItem(paramInt);
  }
}
