/*
 * Opens the lesson detail for the recommended course and passes its identifiers, a fixed teacher
 * id of "0" and the stored area's id as the city. The adapter attaches this listener only when
 * recommendCourse is set, so the course is present when a click arrives.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.Areas;
import com.example.examda.manager.AppManager;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;

class RecommendClickListener implements View.OnClickListener{
    final NewsListAdapter2 owner;
    RecommendClickListener(NewsListAdapter2 adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.owner.getActivity(), NL01_LessonDetailActivity.class);
        intent.putExtra("bznum", owner.owner.recommendCourse.getBzId());
        intent.putExtra("fsclassid", owner.owner.recommendCourse.getFsClassId());
        intent.putExtra("teacherid", "0");
        intent.putExtra("childcid", owner.owner.recommendCourse.getChildCid());
        intent.putExtra("courseId", owner.owner.recommendCourse.getCourseId());
        Areas area = !AppManager.getInstance().isAreaEmpty(
                owner.owner.getActivity()) ?
                AppManager.getInstance().getArea(owner.owner.getActivity()) : null;
        // cityId is an empty string when no area is stored.
        intent.putExtra("cityId", area != null ? area.getId() : "");
        owner.owner.startActivity(intent);
    }
}
