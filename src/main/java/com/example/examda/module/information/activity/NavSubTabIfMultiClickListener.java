/*
 * Handles a click on a selected column in mode 1. Nothing happens unless more than one column is
 * selected, so the last remaining selection cannot be changed through this handler.
 */
package com.example.examda.module.information.activity;

import android.view.View;

import com.example.examda.module.information.entitys.ColumnNewsNav;

class NavSubTabIfMultiClickListener implements View.OnClickListener {

    final IF04_SubjectSelectDialogActivity activity;
    private final ColumnNewsNav nav;

    NavSubTabIfMultiClickListener(IF04_SubjectSelectDialogActivity activity, ColumnNewsNav nav) {
        this.activity = activity;
        this.nav = nav;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedNavs.size() > 1) {
            activity.updateSelection(nav, 1);
            activity.updateList(activity.selectedNavs, nav, 1);
        }
    }
}
