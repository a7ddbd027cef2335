/*
 * Teacher tag click handler that stores the tapped tag as teacherId and highlights it. Unlike the
 * other tag listeners, it does not skip a repeated tap.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.bravoza.library.view.custom.FlowLayout;

class SelectTagClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;
    private final String tagName;
    private final FlowLayout tagLayout;

    SelectTagClickListener(NL_DialogActivity activity, String tagName, FlowLayout tagLayout) {
        this.activity = activity;
        this.tagName = tagName;
        this.tagLayout = tagLayout;
    }

    @Override
    public void onClick(View v) {
        activity.teacherId = tagName;
        activity.updateTagSelection(tagLayout, tagName);
    }
}
