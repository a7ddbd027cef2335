/*
 * Serves the host's pages list to a ViewPager and uses each page ViewGroup itself as the item key.
 */
package com.example.examda.util;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ViewPagerAdapter extends PagerAdapter {
  
  final ViewPagerHelper host;
  
  public ViewPagerAdapter(ViewPagerHelper host) {
    super();
    this.host = host;
  }


  @Override
  public int getCount() {
      return host.pages.size();
  }


  @Override
  public boolean isViewFromObject(View view, Object obj) {
      // Identity comparison works because instantiateItem returns the very view it added to the
      // pager.
      return view==obj;
  }

  @Override
  public void destroyItem(View view, int pos, Object obj) {
      ((ViewPager)view).removeView((View)obj);
  }

  /**
   * The page views are created by the host, so the adapter only attaches and detaches them.
   */
  @Override
  public Object instantiateItem(View view, int pos) {
      ((ViewPager)view).addView(host.pages.get(pos));
      return host.pages.get(pos);
  }
  
}
