/*
 * Tag click handler for NL_DialogActivity. It makes the tapped tag the only entry in isChoiceType,
 * or empties the list when the tag was already selected. It then refreshes the tag highlight and
 * the teacher option area.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

class ClearFilterClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;
    private final String tagName;
    private final FlowLayout tagLayout;
    private final List datas;
    private final LinearLayout container;
    private final FlowLayout optionLayout;

    ClearFilterClickListener(NL_DialogActivity activity,
                             String tagName, FlowLayout tagLayout,
                             List datas, LinearLayout container,
                             FlowLayout optionLayout) {
        this.activity = activity;
        this.tagName = tagName;
        this.tagLayout = tagLayout;
        this.datas = datas;
        this.container = container;
        this.optionLayout = optionLayout;
    }

    @Override
    public void onClick(View v) {
        activity.isChoiceType.clear();
        // After the clear, the contains test is always false, so only the selected state decides:
        // an unselected tag gives [tag] and a selected one leaves [].
        if (!activity.isChoiceType.contains(tagName) && !v.isSelected()) {
            activity.isChoiceType.add(tagName);
        }

        activity.updateTagSelection(tagLayout, tagName);

        if (datas == null || datas.size() <= 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            activity.buildTeacherOptions(optionLayout, datas);
        }
    }
}
