package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.R;

/**
 * Tab buttons of the detail screen: turn the pager to the tab's page.
 */
class TabClickListener implements View.OnClickListener {
  final NL01_LessonDetailActivity activity;

  TabClickListener(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Views other than the three tabs are ignored.
    int id = v.getId();
    if (id == R.id.tabInfo) {
      activity.viewPager.setCurrentItem(0);
    } else if (id == R.id.tabExperience) {
      activity.viewPager.setCurrentItem(1);
    } else if (id == R.id.tabEvaluate) {
      activity.viewPager.setCurrentItem(2);
    }
  }
}
