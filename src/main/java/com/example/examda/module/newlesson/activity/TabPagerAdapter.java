/*
 * Serves the activity's tabContainers list as the pages of the detail screen's pager, so the page
 * count follows the list size; page n is the n-th container, added to the pager when created and
 * removed again when destroyed.
 */
package com.example.examda.module.newlesson.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The three tab containers of the detail screen (intro, audition, evaluate) as pager pages.
 */
class TabPagerAdapter extends PagerAdapter {
  final NL01_LessonDetailActivity activity;

  TabPagerAdapter(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.tabContainers.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The pages are the container views themselves, so a view matches its key only by identity.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View page = activity.tabContainers.get(position);
    // A view can have only one parent, so destroyItem has to remove the container before the pager
    // creates this page again.
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
