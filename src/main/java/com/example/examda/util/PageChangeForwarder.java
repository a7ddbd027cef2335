/*
 * Relays ViewPager page events to a ViewPagerHelper and turns each position into the matching page
 * from host.pages. onPageSelected records the position so that later scroll-state changes can
 * report the last selected page.
 */
package com.example.examda.util;

import android.support.v4.view.ViewPager;

class PageChangeForwarder implements ViewPager.OnPageChangeListener {
  
  final ViewPagerHelper host;

  private int currentPosition;
  
  PageChangeForwarder(ViewPagerHelper host) {
    super();
    this.host = host;
  }

  @Override
  public void onPageSelected(int position) {
    // Kept for onPageScrollStateChanged, which receives no position of its own.
    currentPosition = position;
    host.onPageSelected(host.pages.get(position), position);
  }


  @Override
  public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
    // An index past the last page is passed on with a null view instead of failing.
    host.onPageScrolled(host.pages.size()-1 >= index ? host.pages.get(index) : null, index, positionOffset, positionOffsetPixels);
  }


  @Override
  public void onPageScrollStateChanged(int state) {
    // The last selected page is passed along with the scroll state (idle/dragging/settling).
    host.onPageStateChanged(host.pages.size()-1 >= currentPosition ? host.pages.get(currentPosition) : null, state);
  }

}
