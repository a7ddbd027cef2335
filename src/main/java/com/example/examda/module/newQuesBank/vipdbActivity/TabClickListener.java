/*
 * Tapping a tab header moves the activity's view pager to the position this listener was built
 * with.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    private final int position;

    final VA03_TabSubjectListActivity activity;

    TabClickListener(VA03_TabSubjectListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(position);
    }
}
