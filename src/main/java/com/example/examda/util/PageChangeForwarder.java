package com.example.examda.util;

import android.support.v4.view.ViewPager;

class PageChangeForwarder implements ViewPager.OnPageChangeListener {
  
  final ViewPagerHelper host;
  
  PageChangeForwarder(ViewPagerHelper host) {
    super();
    this.host = host;
  }

  @Override
  public void onPageSelected(int position) {
    // No bounds check, so pages must not shrink without notifying the adapter.
    host.onPageSelected(host.pages.get(position), position);
  }


  @Override
  public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
    host.onPageScrolled(host.pages.size()-1 >= index ? host.pages.get(index) : null, index, positionOffset, positionOffsetPixels);
  }


  @Override
  public void onPageScrollStateChanged(int state) {
    // The scroll state (idle/dragging/settling) is used as a page index, so page 0–2 is passed,
    // not the current page.
    host.onPageStateChanged(host.pages.size()-1 >= state ? host.pages.get(state) : null, state);
  }

}
