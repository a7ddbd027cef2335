/*
 * Handles a tap on a study tag in NL_DialogActivity. It stores the tag in bzNum, highlights it,
 * and rebuilds the study options beneath it. Option areas with nothing to show are hidden.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.module.newlesson.entity.Studypopup;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

class StudyFilterClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;
    private final String tagName;
    private final FlowLayout tagLayout;
    private final List datas;
    private final LinearLayout optionContainer;
    private final FlowLayout optionLayout;
    private final LinearLayout subContainer;
    private final FlowLayout subLayout;
    private final boolean multi;

    StudyFilterClickListener(NL_DialogActivity activity,
                             String tagName, FlowLayout tagLayout,
                             List datas, LinearLayout optionContainer,
                             FlowLayout optionLayout, LinearLayout subContainer,
                             FlowLayout subLayout, boolean multi) {
        this.activity = activity;
        this.tagName = tagName;
        this.tagLayout = tagLayout;
        this.datas = datas;
        this.optionContainer = optionContainer;
        this.optionLayout = optionLayout;
        this.subContainer = subContainer;
        this.subLayout = subLayout;
        this.multi = multi;
    }

    @Override
    public void onClick(View v) {
        // Compares against bzNum, unlike FilterTagClickListener, which compares against
        // selectedName.
        if (tagName.equals(activity.bzNum)) return;

        // Setting bzNum here is what makes the early return skip a second tap on this tag.
        activity.bzNum = tagName;
        activity.updateTagSelection(tagLayout, tagName);

        // Empty or null datas hide the whole option area and build nothing.
        if (datas == null || datas.size() <= 0) {
            optionContainer.setVisibility(View.GONE);
        } else {
            optionContainer.setVisibility(View.VISIBLE);
            activity.buildStudyOptions(optionLayout, subContainer, subLayout, datas, multi);
            // Every element of datas must be a Studypopup; the first one's sub-entries decide
            // whether subContainer shows.
            List firstItemDatas = ((Studypopup) datas.get(0)).getDatas();
            // This runs after buildStudyOptions, so it overrides whatever visibility that call
            // gave subContainer when the first entry has no sub-entries.
            if (firstItemDatas == null || firstItemDatas.size() == 0) {
                subContainer.setVisibility(View.GONE);
            }
        }
    }
}
