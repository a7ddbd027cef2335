/*
 * Touch handler that snaps a swipeable row fully open or fully closed. It tracks the one open row
 * in the static NL06_AuditionListActivity.scrollView.
 */
package com.example.examda.module.newlesson.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ScrollSnapTouchListener implements View.OnTouchListener {
  final AuditionListAdapter adapter;

  public ScrollSnapTouchListener(AuditionListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // another row is swiped open: close it first
    if (NL06_AuditionListActivity.scrollView != null && NL06_AuditionListActivity.scrollView != v) {
      NL06_AuditionListActivity.scrollView.smoothScrollTo(0, 0);
      NL06_AuditionListActivity.scrollView = null;
      // The event is consumed, so this first touch only closes the other row and the touched row
      // does not start scrolling.
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        int scrollX = ((HorizontalScrollView) v).getScrollX();
        int scrollViewWidth = ((LinearLayout) ((HorizontalScrollView) v).getChildAt(0)).getChildAt(1).getWidth();
        // The snap point is half the width of the second child inside the row's LinearLayout. With
        // a width of 200, scrollX 80 snaps closed, and scrollX 120 snaps to 200 and marks the row
        // open.
        if (scrollX < scrollViewWidth / 2) {
          ((HorizontalScrollView) v).smoothScrollTo(0, 0);
        } else {
          ((HorizontalScrollView) v).smoothScrollTo(scrollViewWidth, 0);
          NL06_AuditionListActivity.scrollView = (HorizontalScrollView) v;
        }
        return true;
    }
    return false;
  }
}
