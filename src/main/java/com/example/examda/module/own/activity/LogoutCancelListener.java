/*
 * Undoes a checkbox change the user declined by putting back the box's previous state.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.CheckBox;

class LogoutCancelListener implements View.OnClickListener {
    final LogoutCheckedListener parent;
    private final CheckBox checkBox;
    private final boolean checked;

    LogoutCancelListener(LogoutCheckedListener parent, CheckBox checkBox, boolean checked) {
        this.parent = parent;
        this.checkBox = checkBox;
        this.checked = checked;
    }

    public void onClick(View v) {
        // The listener is detached while the box is reset; otherwise setChecked would fire
        // LogoutCheckedListener and reopen the dialog.
        this.checkBox.setOnCheckedChangeListener(null);
        this.checkBox.setChecked(!this.checked);
        this.checkBox.setOnCheckedChangeListener(this.parent.changeListener);
    }
}
