/*
 * Copies each animated value into its RiseNumberTextView as text. On the final frame it resets the
 * view's state and fires the view's finish callback, if one is set.
 */
package com.example.examda.module.integral.view;

import android.animation.ValueAnimator;

class RiseNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
  RiseNumberUpdateListener(RiseNumberTextView whichOne)
  {
    this.owner = whichOne;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    this.owner.setText(animator.getAnimatedValue().toString());
    // The fraction reaches 1.0 only on the last frame.
    if (animator.getAnimatedFraction() >= 1.0F) {
      this.owner.state = 0;
      if (this.owner.finishListener != null)
        this.owner.finishListener.onRiseFinished();
    }
  }

  final RiseNumberTextView owner;
}
