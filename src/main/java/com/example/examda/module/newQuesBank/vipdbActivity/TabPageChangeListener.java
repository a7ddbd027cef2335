/*
 * Turns the activity's touch handling off as soon as the pager moves, since onPageScrolled fires
 * through drags and settles. On a page selection it turns touch back on and highlights that page's
 * tab through selectTab.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final VA03_TabSubjectListActivity activity;

    TabPageChangeListener(VA03_TabSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.setTouchEnabled(true);
        activity.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.setTouchEnabled(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Touch stays disabled while the pager moves and is enabled again once it settles.
        activity.setTouchEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
