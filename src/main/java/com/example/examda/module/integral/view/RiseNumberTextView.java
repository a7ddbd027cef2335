/*
 * Text view that animates its displayed integer upward from half a set target to that target.
 * Callers call setNumber, then startRise, which starts a ValueAnimator. A RiseNumberUpdateListener
 * writes each frame's value into the text and, on the last frame, clears the animating state and
 * notifies the optional finish listener.
 */
package com.example.examda.module.integral.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RiseNumberTextView extends TextView
{
  private float targetValue;
  private float startValue;
  /**
   * 0 means idle and 1 means animating. It is set to 1 here and reset to 0 only by the update
   * listener on the final frame.
   */
  int state = 0;
  private long duration = 1500L;
  static final int[] THRESHOLDS = { 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, 2147483647 };
  /**
   * Read by the update listener at the end of the animation; null means no callback.
   */
  OnRiseFinishListener finishListener = null;

  public RiseNumberTextView(Context context)
  {
    super(context);
  }

  public RiseNumberTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public boolean isAnimating()
  {
    return this.state == 1;
  }

  @SuppressLint({"NewApi"})
  private void startAnimation()
  {
	  ValueAnimator rate = ValueAnimator.ofInt((int)this.startValue, (int)this.targetValue);

    rate.setDuration(this.duration);
    rate.addUpdateListener(new RiseNumberUpdateListener(this));
    rate.start();
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
  }

  public void startRise()
  {
    // Ignores calls while an animation runs, so only one animator drives the text at a time.
    if (!isAnimating()) {
      this.state = 1;
      startAnimation();
    }
  }

  // The animation starts from half of the target value
  public void setNumber(int targetValue) {
    this.targetValue = targetValue;
    // Integer division halves before the float conversion, so setNumber(7) gives a start of 3 and
    // a target of 7.
    this.startValue = (targetValue / 2);
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }
}
