/*
 * Marks its own column as chosen in mode 0 on click, then redraws from the activity's full column
 * list, in the same order as the sub-tab handler.
 */
package com.example.examda.module.information.activity;

import android.view.View;

import com.example.examda.module.information.entitys.ColumnNewsNav;

class NavTabClickListener implements View.OnClickListener {

    final IF04_SubjectSelectDialogActivity activity;
    private final ColumnNewsNav nav;

    NavTabClickListener(IF04_SubjectSelectDialogActivity activity, ColumnNewsNav nav) {
        this.activity = activity;
        this.nav = nav;
    }

    @Override
    public void onClick(View view) {
        activity.updateSelection(nav, 0);
        activity.updateList(activity.navList, nav, 0);
    }
}
