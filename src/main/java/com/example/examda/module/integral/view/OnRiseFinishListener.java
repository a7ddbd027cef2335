/*
 * Callback invoked when a rising-number animation reaches its final value.
 */
package com.example.examda.module.integral.view;

public abstract interface OnRiseFinishListener
{
  public abstract void onRiseFinished();
}
