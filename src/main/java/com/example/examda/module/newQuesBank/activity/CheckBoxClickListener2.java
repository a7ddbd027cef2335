/*
 * Records ticks on a multi-answer question's checkboxes in the screen's multiAnswerMap, keyed by
 * question group. It then asks the screen to save that group's answer. Clicks are ignored while
 * the analysis is shown.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/** Click listener for multi-select / indefinite multi-select checkboxes */
class CheckBoxClickListener2 implements View.OnClickListener {

    final NQ09_NewExamActivity activity;
    /**
     * Key into multiAnswerMap that is shared by every box of one question.
     */
    private final String groupKey;
    private final String optionValue;

    CheckBoxClickListener2(NQ09_NewExamActivity activity, String groupKey, String optionValue) {
        this.activity = activity;
        this.groupKey = groupKey;
        this.optionValue = optionValue;
    }

    @Override
    public void onClick(View v) {
        if (activity.displayAnalyze) return;

        CheckBox cb = (CheckBox) v;
        // A checked box gets the selected colours and adds its value; a group's list is created on
        // its first tick.
        if (cb != null && cb.isChecked()) {
            cb.setTextColor(activity.themeAttrN.data);
            cb.setBackgroundResource(activity.themeAttrU.resourceId);
            if (!activity.multiAnswerMap.containsKey(groupKey)) {
                List<String> list = new ArrayList<>();
                list.add(optionValue);
                activity.multiAnswerMap.put(groupKey, list);
            } else {
                activity.multiAnswerMap.get(groupKey).add(optionValue);
            }
        } else {
            cb.setTextColor(activity.themeAttrS.data);
            cb.setBackgroundResource(activity.themeAttrT.resourceId);
            // Unchecking removes the value from the group's list; a group that has no list stays
            // without one.
            if (activity.multiAnswerMap.containsKey(groupKey)) {
                activity.multiAnswerMap.get(groupKey).remove(optionValue);
            }
        }
        activity.saveMultiAnswer(groupKey);
    }
}
