/*
 * Stores a check box's state in vipFlag as 1 or 0 and reloads mode 2 when requestType is 1, or
 * mode 3 otherwise.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final NQ21_FavListActivity activity;
    private final CheckBox checkBox;

    CheckBoxToggleListener(NQ21_FavListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // Unlike CheckBoxClickListener3, this one reads the box as it stands and does not flip it.
        this.activity.vipFlag = this.checkBox.isChecked() ? 1 : 0;
        if (this.activity.requestType == 1) {
            this.activity.networkManager.load(2, this.activity.callback);
        } else {
            this.activity.networkManager.load(3, this.activity.callback);
        }
    }
}
