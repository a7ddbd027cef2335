/*
 * Stores the checked sub-option as an index in the screen, derived from the button's view id; for
 * example, id 13 becomes index 2. The field is written only when the index changes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

/** Sub-option group listener (button ids are offset by 11) */
class SecondOptionGroupListener implements RadioGroup.OnCheckedChangeListener {

    final NQ09_NewExamActivity activity;

    SecondOptionGroupListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int selectedIndex = checkedId - 11;
        if (selectedIndex != activity.selectedSubIndex) {
            activity.selectedSubIndex = selectedIndex;
        }
    }
}
