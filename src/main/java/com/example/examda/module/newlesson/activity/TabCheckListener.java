/*
 * Maps the checked radio button of the tab bar to the pager page of the same tab: info to 0,
 * experience to 1, evaluate to 2.
 */
package com.example.examda.module.newlesson.activity;

import android.widget.RadioGroup;

import com.example.examda.R;

/**
 * The checked tab of the tab bar turns the pager to its page.
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
  final NL01_LessonDetailActivity activity;

  TabCheckListener(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Any other id, such as -1 when the group is cleared, leaves the pager where it is.
    if (checkedId == R.id.tabInfo) {
      activity.viewPager.setCurrentItem(0);
    } else if (checkedId == R.id.tabExperience) {
      activity.viewPager.setCurrentItem(1);
    } else if (checkedId == R.id.tabEvaluate) {
      activity.viewPager.setCurrentItem(2);
    }
  }
}
