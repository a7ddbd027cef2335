/*
 * After a toggle, stores the new checked state as the favorite filter in the app session, but only
 * when the held checkbox reads unchecked; otherwise the change is ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NQ04_NewExActivity activity;
    private final CheckBox checkBox;

    FavoriteCheckedListener(NQ04_NewExActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The test reads the held checkbox, not the isChecked argument.
        if (!this.checkBox.isChecked()) {
            this.activity.appSession.setFavoriteFilter(this.activity.hostActivity, isChecked);
        }
    }
}
