package com.example.examda.module.review.activity;

import android.view.View;

/**
 * Hides the count text once the animation delay has passed.
 */
class HideViewRunnable
  implements Runnable
{
  final ReviewListCallback parent;
  
  HideViewRunnable(ReviewListCallback parent)
  {
    this.parent = parent;
  }
  
  public void run()
  {
    this.parent.activity.commentCountText.setVisibility(View.GONE);
  }
}
