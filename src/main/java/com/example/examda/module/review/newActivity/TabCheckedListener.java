/*
 * Moves the pager to the page of the checked tab: intro 0, catalog 1, evaluation 2, chat 3.
 * TabPageChangeListener maps pages back to these tabs, which keeps both in step.
 */
package com.example.examda.module.review.newActivity;

import android.widget.RadioGroup;

import com.example.examda.R;

/**
 * Tab 选择监听
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NR10_CourseDetailsActivity activity;

    TabCheckedListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id of -1, which RadioGroup reports when the check is cleared, matches no case and
        // leaves the page unchanged.
        switch (checkedId) {
            case R.id.rb_ncdetail_intro:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.rb_ncdetail_catalog:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.rb_ncdetail_evaluation:
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.rb_ncdetail_chat:
                activity.viewPager.setCurrentItem(3);
                break;
        }
    }
}
