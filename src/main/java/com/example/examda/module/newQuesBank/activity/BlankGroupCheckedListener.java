/*
 * Mirrors the checked button of a radio group into the activity's blankIndex, derived from the
 * checked view id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

class BlankGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NQ04_NewExActivity activity;

    BlankGroupCheckedListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked id is offset by eleven from the blank index
        int index = checkedId - 11;
        // For example, a checked id of 13 gives index 2; the field is written only when it
        // differs.
        if (index != this.activity.blankIndex) {
            this.activity.blankIndex = index;
        }
    }
}
