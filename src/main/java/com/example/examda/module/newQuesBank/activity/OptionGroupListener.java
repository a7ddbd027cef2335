/*
 * Stores the checked radio button of a single-choice group as an index in the screen, derived by
 * subtracting 1 from the button's view id; for example, id 3 becomes index 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

/** Single-choice option group listener (RadioGroup) */
class OptionGroupListener implements RadioGroup.OnCheckedChangeListener {

    final NQ09_NewExamActivity activity;

    OptionGroupListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int selectedIndex = checkedId - 1;
        if (selectedIndex != activity.selectedOptionIndex) {
            activity.selectedOptionIndex = selectedIndex;
        }
    }
}
