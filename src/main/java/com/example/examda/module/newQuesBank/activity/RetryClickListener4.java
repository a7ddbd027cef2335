/*
 * Retry click handler that reissues whatever request type the network manager last recorded, using
 * the callback captured at construction rather than the activity's current one.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class RetryClickListener4 implements View.OnClickListener
{
  final NQ20_QuestErrorActivity activity;

  RetryClickListener4(NQ20_QuestErrorActivity activity, NetworkCallback callback)
  {
    this.activity = activity;
    this.callback = callback;
  }
  
  public void onClick(View view)
  {
    this.activity.networkManager.request(this.activity.networkManager.getRequestType(), this.callback);
  }
  
  private final NetworkCallback callback;
}
