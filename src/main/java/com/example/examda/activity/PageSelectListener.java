/*
 * When the pager settles on a page, sets the check view's background according to whether that
 * page's URL is selected. If indexOfUrl returns anything but -1, checked_delete is shown; if it
 * returns -1, checked_press_black is shown. Scroll callbacks are ignored, so the mark changes only
 * on selection.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.examda.R;

/**
 * 页面选择监听器 — 切换到新页面时更新选中状态指示
 */
class PageSelectListener implements ViewPager.OnPageChangeListener {

    private final View checkView;
    final E04_CoolViewActivity activity;

    PageSelectListener(E04_CoolViewActivity activity, View checkView) {
        this.activity = activity;
        this.checkView = checkView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageSelected(int position) {
        if (activity.indexOfUrl(activity.urls[position]) != -1) {
            checkView.setBackgroundResource(R.drawable.checked_delete);
        } else {
            checkView.setBackgroundResource(R.drawable.checked_press_black);
        }
    }
}
