/*
 * Loads one guide record for C13_BeginGuide and drives its loading, content and error states.
 * doRequest fetches by the "linkid" intent extra, and on success the first class's tags fill
 * subClassList, the tag adapter and the web view. Failures cascade from network to server to data
 * to generic failure. In network-manager mode 1 each level stops with a full-screen retry view
 * tied to dataCallback; in other modes the chain ends in a toast of msg.obj.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class BeginGuideHandler extends NetworkCallback {
  final C13_BeginGuide guide;
  
  BeginGuideHandler(C13_BeginGuide guide)
  {
    this.guide = guide;
  }
  
  @Override
  public void onFailure(Message msg)
  {
    if (this.guide.networkManager.getMode() == 1)
    {
      // In mode 1 the 404 image and a retry view replace the screen, and retrying goes through
      // guide.dataCallback.
      this.guide.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.guide.getString(R.string.common_error_3), this.guide.dataCallback, true);
      return;
    }
    // Other modes only toast, and msg.obj is cast to String as the error text.
    ToastUtil.showToast(this.guide.hostActivity, (String)msg.obj);
  }
  
  @Override
  public void onSuccess(Message msg)
  {
    this.guide.classList.clear();
    this.guide.classList = (List)msg.obj;
    this.guide.showContent();
    // Both the class list and its first class's tag list must be non-empty, or the no-data view is
    // shown instead.
    if ((this.guide.classList.size() > 0) && (this.guide.classList.get(0).getClassTagList().size() > 0))
    {
      this.guide.subClassList.addAll(this.guide.classList.get(0).getClassTagList());
      this.guide.adapter.updateTags(this.guide.subClassList, this.guide.selectedPosition);
      // selectedPosition indexes the same tag list that was copied into subClassList, so the
      // highlighted tag and the loaded help page match.
      this.guide.webView.loadUrl(this.guide.classList.get(0).getClassTagList().get(this.guide.selectedPosition).getHelpUrl());
      return;
    }
    this.guide.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), this.guide.getString(R.string.common_error_4));
  }
  
  @Override
  public void onStart()
  {
    if (this.guide.networkManager.getMode() == 1) {
      this.guide.showLoading();
    }
  }
  
  @Override
  public void onNetworkError(Message msg)
  {
    if (this.guide.networkManager.getMode() == 1)
    {
      this.guide.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.guide.getString(R.string.common_error_2), this.guide.dataCallback, true);
      return;
    }
    // Outside mode 1 each error falls through to the next handler in the chain instead of showing
    // a view.
    onServerError(msg);
  }
  
  @Override
  public void onServerError(Message msg)
  {
    if (this.guide.networkManager.getMode() == 1)
    {
      this.guide.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.guide.getString(R.string.common_error_2), this.guide.dataCallback, true);
      return;
    }
    onDataError(msg);
  }
  
  @Override
  public void onDataError(Message msg)
  {
    if (this.guide.networkManager.getMode() == 1)
    {
      this.guide.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.guide.getString(R.string.common_error), this.guide.dataCallback, true);
      return;
    }
    onFailure(msg);
  }
  
  @Override
  public Message doRequest()
  {
    // The record id comes from the hosting intent's "linkid" string extra.
    return new ExamApi().fetchById(this.guide.hostActivity, this.guide.getIntent().getStringExtra("linkid"));
  }
}
