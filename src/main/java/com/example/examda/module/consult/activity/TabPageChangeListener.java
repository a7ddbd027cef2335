package com.example.examda.module.consult.activity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final C14_CorePointActivity activity;

  TabPageChangeListener(C14_CorePointActivity paramC14_CorePointActivity)
  {
    this.activity = paramC14_CorePointActivity;
  }
  
  public void onPageScrollStateChanged(int paramInt) {}
  
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  public void onPageSelected(int paramInt)
  {
    this.activity.selectTab(paramInt);
  }
}
