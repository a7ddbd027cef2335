/*
 * Keeps the tab bar and touch handling in step with the pager. Touch is off while a page is
 * moving, and selecting a page checks its tab through selectTab, the reverse of
 * TabCheckedListener's mapping.
 */
package com.example.examda.module.review.newActivity;

import android.support.v4.view.ViewPager;

import com.example.examda.R;

/**
 * ViewPager 页面变化监听
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final NR10_CourseDetailsActivity activity;

    TabPageChangeListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Touch stays off while the pager is scrolling or settling, and is turned back on once the
        // pager is idle.
        activity.setTouchEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Touch is on only when the pages are exactly aligned at an offset of 0 pixels; any
        // partial drag turns it off.
        activity.setTouchEnabled(positionOffsetPixels == 0);
    }

    @Override
    public void onPageSelected(int position) {
        // Selection turns touch back on right away. Positions outside 0 to 3 select no tab.
        activity.setTouchEnabled(true);
        switch (position) {
            case 0:
                activity.selectTab(R.id.rb_ncdetail_intro);
                break;
            case 1:
                activity.selectTab(R.id.rb_ncdetail_catalog);
                break;
            case 2:
                activity.selectTab(R.id.rb_ncdetail_evaluation);
                break;
            case 3:
                activity.selectTab(R.id.rb_ncdetail_chat);
                break;
        }
    }
}
