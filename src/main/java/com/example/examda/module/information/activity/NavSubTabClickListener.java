/*
 * Selects its column in mode 0 when clicked, then rebuilds the list from the activity's full
 * column list; the selection is updated first, so the rebuild sees it.
 */
package com.example.examda.module.information.activity;

import android.view.View;

import com.example.examda.module.information.entitys.ColumnNewsNav;

class NavSubTabClickListener implements View.OnClickListener {

    final IF04_SubjectSelectDialogActivity activity;
    private final ColumnNewsNav nav;

    NavSubTabClickListener(IF04_SubjectSelectDialogActivity activity, ColumnNewsNav nav) {
        this.activity = activity;
        this.nav = nav;
    }

    @Override
    public void onClick(View view) {
        activity.updateSelection(nav, 0);
        activity.updateList(activity.navList, nav, 0);
    }
}
