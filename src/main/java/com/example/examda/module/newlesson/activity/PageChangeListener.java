package com.example.examda.module.newlesson.activity;

import android.support.v4.view.ViewPager;

import com.example.examda.R;

/**
 * Opens the tab of the page the pager turned to: 0 intro, 1 audition, 2 evaluate.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final NL01_LessonDetailActivity activity;

  PageChangeListener(NL01_LessonDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // Every position past 1 opens the evaluate tab.
    if (position == 0) {
      activity.selectTab(R.id.lessonIntroTab);
    } else if (position == 1) {
      activity.selectTab(R.id.lessonAuditionTab);
    } else {
      activity.selectTab(R.id.lessonEvaluateTab);
    }
  }
}
