/*
 * Flips the VIP checkbox in code, then sets vipFlag from the new state, with checked giving 1, and
 * reloads: activity.requestType 0 issues request 2 and any other value request 3. vipFlag must
 * hold the flipped state before the request reads it, which is why the toggle comes first.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

class VipToggleListener implements View.OnClickListener
{
  final NQ20_QuestErrorActivity activity;

  VipToggleListener(NQ20_QuestErrorActivity activity, CheckBox checkBox)
  {
    this.activity = activity;
    this.vipCheckBox = checkBox;
  }
  
  public void onClick(View view)
  {
    this.vipCheckBox.setChecked(!this.vipCheckBox.isChecked());
    this.activity.vipFlag = (!this.vipCheckBox.isChecked() ? 0 : 1);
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
  
  private final CheckBox vipCheckBox;
}
