/*
 * Keeps the tabs in step with swiping. Each page selected in the ViewPager is passed to
 * onTabSelected, the same method TabCheckedListener calls, so both paths run the same tab update;
 * scroll events are ignored.
 */
package com.example.examda.module.information.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class TabPageChangeListener implements OnPageChangeListener {
    final IF03_ExamTrendsActivity activity;

    TabPageChangeListener(IF03_ExamTrendsActivity iF03_ExamTrendsActivity) {
        this.activity = iF03_ExamTrendsActivity;
    }

    public void onPageSelected(int position) {
        // Page positions are passed on as tab indexes, matching TabCheckedListener's use of
        // checkedId as a page index.
        this.activity.onTabSelected(position);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
