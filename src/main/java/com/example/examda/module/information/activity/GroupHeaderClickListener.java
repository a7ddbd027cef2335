/*
 * Opens the lesson detail screen for the fragment's recommended course when its row is tapped. The
 * course's ids go along as extras, with a fixed teacher id of "0". The user's stored area, if
 * there is one, supplies the city id and name.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.Areas;
import com.example.examda.manager.AppManager;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;

class GroupHeaderClickListener implements View.OnClickListener {

    final NewsListAdapter adapter;

    GroupHeaderClickListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.adapterOwner.getActivity(), NL01_LessonDetailActivity.class);
        intent.putExtra("bznum", adapter.adapterOwner.recommendCourse.getBzId());
        intent.putExtra("fsclassid", adapter.adapterOwner.recommendCourse.getFsClassId());
        intent.putExtra("teacherid", "0");
        intent.putExtra("childcid", adapter.adapterOwner.recommendCourse.getChildCid());
        intent.putExtra("courseId", adapter.adapterOwner.recommendCourse.getCourseId());
        // The city extras default to empty strings, so the detail screen always receives both keys
        // even when no area has been chosen.
        String cityId = "", cityName = "";
        Areas city = null;
        if (!AppManager.getInstance().isAreaEmpty(adapter.adapterOwner.getActivity())) {
            city = AppManager.getInstance().getArea(adapter.adapterOwner.getActivity());
        }
        if (city != null) {
            cityId = city.getId();
            cityName = city.getAreaName();
        }
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        adapter.adapterOwner.startActivity(intent);
    }
}
