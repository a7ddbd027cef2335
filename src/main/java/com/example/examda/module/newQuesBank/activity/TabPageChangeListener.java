/*
 * Keeps the tabs in step with swipes. When the pager selects a page, the radio button at that
 * position is clicked, which checks it and fires the group's checked-change handling.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class TabPageChangeListener implements ViewPager.OnPageChangeListener{
    final Q25_QuestionPGActivity activity;
    TabPageChangeListener(Q25_QuestionPGActivity activity){
        this.activity = activity;
    }
    public void onPageScrollStateChanged(int state) {
    }
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    public void onPageSelected(int position) {
        // Skipped when the tab group is not built yet or has no button at this page position.
        if (activity.tabGroup != null && activity.tabGroup.getChildCount() > position)
            ((RadioButton) activity.tabGroup.getChildAt(position)).performClick();
    }
}
