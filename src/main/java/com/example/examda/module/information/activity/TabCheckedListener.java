/*
 * When a tab in the RadioGroup is checked, calls onTabSelected and moves viewPager to that index.
 * Because checkedId is used as the page index, the radio buttons need ids 0, 1, 2 and so on,
 * matching their pages.
 */
package com.example.examda.module.information.activity;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final IF03_ExamTrendsActivity activity;

    TabCheckedListener(IF03_ExamTrendsActivity iF03_ExamTrendsActivity) {
        this.activity = iF03_ExamTrendsActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.onTabSelected(checkedId);
        this.activity.viewPager.setCurrentItem(checkedId);
    }
}
