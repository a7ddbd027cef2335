/*
 * Handler that checks the header container's error_prone_handler_linearlayout and, when that
 * layout is too tall, writes the dp350 dimension into the height of its layout params.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravoza.library.methods.util.InputValidator;
import com.example.examda.R;

class HeaderResizeHandler extends Handler
{
  final NQ20_QuestErrorActivity activity;

  HeaderResizeHandler(NQ20_QuestErrorActivity activity, ViewGroup headerContainer)
  {
    this.activity = activity;
    this._headerContainer = headerContainer;
  }
  
  /**
   * Overriding dispatchMessage instead of handleMessage makes every message run this body,
   * including posted Runnables, and neither its what field nor its payload is read.
   */
  @SuppressLint({"HandlerLeak"})
  public void dispatchMessage(Message message)
  {
    LinearLayout layout = (LinearLayout)this._headerContainer.findViewById(R.id.error_prone_handler_linearlayout);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layout.getLayoutParams();
    // The measured height passes through InputValidator.convertSize before it is compared with
    // dp350 in pixels.
    if (new InputValidator().convertSize(this.activity.hostActivity, layout.getHeight()) > this.activity.getResources().getDimensionPixelOffset(R.dimen.dp350)) {
      layoutParams.height = this.activity.getResources().getDimensionPixelOffset(R.dimen.dp350);
    }
  }
  
  private final ViewGroup _headerContainer;
}
