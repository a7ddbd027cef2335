/*
 * Moves the pager to the page of the clicked tab view by its id, with the same mapping as
 * TabCheckedListener: intro 0, catalog 1, evaluation 2, chat 3.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;

/**
 * Tab 点击监听
 */
class TabClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    TabClickListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id leave the page unchanged.
        switch (v.getId()) {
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
