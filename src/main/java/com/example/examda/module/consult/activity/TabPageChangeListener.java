/*
 * Keeps the tab bar in step with swipes by passing each newly selected page position to selectTab;
 * scroll progress and scroll state changes are ignored.
 */
package com.example.examda.module.consult.activity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final C14_CorePointActivity activity;

  TabPageChangeListener(C14_CorePointActivity activity)
  {
    this.activity = activity;
  }
  
  public void onPageScrollStateChanged(int state) {}
  
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  public void onPageSelected(int position)
  {
    this.activity.selectTab(position);
  }
}
