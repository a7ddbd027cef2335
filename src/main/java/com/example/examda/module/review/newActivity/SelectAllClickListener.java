/*
 * When haveToChoose2() returns true, sets select2 on every class in mcList whose getBzNum() is not
 * "-1", then rebuilds the flow tags and the list. Each getBzNum() must be non-null.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.module.review.entitys.CourseMyClass;

class SelectAllClickListener implements View.OnClickListener {
    final NR13_XQBJActivity activity;
    SelectAllClickListener(NR13_XQBJActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.haveToChoose2()) {
            for (CourseMyClass cmc : activity.mcList)
                if (!cmc.getBzNum().equals("-1"))
                    cmc.setSelect2(true);
            activity.showFlowTags();
            activity.refreshList();
        }
    }
}
