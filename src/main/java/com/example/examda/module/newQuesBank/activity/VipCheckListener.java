/*
 * Click handler on the VIP checkbox itself: vipFlag becomes 1 when it is checked and 0 otherwise,
 * then the list reloads, with activity.requestType 0 issuing request 2 and any other value request
 * 3.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

class VipCheckListener implements View.OnClickListener
{
  final NQ20_QuestErrorActivity activity;

  VipCheckListener(NQ20_QuestErrorActivity activity, CheckBox checkBox)
  {
    this.activity = activity;
    this._vipCheckBox = checkBox;
  }
  
  public void onClick(View view)
  {
    this.activity.vipFlag = (this._vipCheckBox.isChecked() ? 1 : 0);
    boolean defaultMode = this.activity.requestType == 0;
    int i = 0;
    if (defaultMode) {
      i = 2;
    }
    if (this.activity.requestType == 0) {
      this.activity.networkManager.request(i, this.activity.callback);
    } else {
      this.activity.networkManager.request(3, this.activity.callback);
    }
  }
  
  private final CheckBox _vipCheckBox;
}
