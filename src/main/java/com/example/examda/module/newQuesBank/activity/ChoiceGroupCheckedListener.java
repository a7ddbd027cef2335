/*
 * Mirrors the checked button of a radio group into the activity's choiceIndex, derived from the
 * checked view id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

class ChoiceGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NQ04_NewExActivity activity;

    ChoiceGroupCheckedListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked id is offset by one from the choice index
        int index = checkedId - 1;
        // For example, a checked id of 3 gives index 2; the field is written only when it differs.
        if (index != this.activity.choiceIndex) {
            this.activity.choiceIndex = index;
        }
    }
}
