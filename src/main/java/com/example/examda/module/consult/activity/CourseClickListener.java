/*
 * Opens the lesson detail screen when a course row on the special page is tapped, copying the
 * course's ids from the CourseInfo that SpecialPageHandler bound to that row.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.Areas;
import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;

class CourseClickListener implements View.OnClickListener {
    /**
     * Used only to reach the activity, whose host context, session and startActivity the click
     * uses.
     */
    final SpecialPageHandler handler;

    private final String courseId;
    private final CourseInfo lesson;

    CourseClickListener(SpecialPageHandler handler, CourseInfo courseInfo, String courseId) {
        this.handler = handler;
        this.lesson = courseInfo;
        this.courseId = courseId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.handler.activity.hostActivity, NL01_LessonDetailActivity.class);
        intent.putExtra("bznum", this.lesson.getBzId());
        intent.putExtra("fsclassid", this.lesson.getFsClassId());
        intent.putExtra("teacherid", "0");
        intent.putExtra("childcid", this.lesson.getChildCid());
        intent.putExtra("courseId", this.courseId);
        // The city extra is the session's area id only when a specific area is chosen; with all
        // areas selected, or no area returned, it is sent as an empty string.
        Areas area = null;
        if (!this.handler.activity.appSession.isAllAreas(this.handler.activity.hostActivity)) {
            area = this.handler.activity.appSession.getArea(this.handler.activity.hostActivity);
        }
        intent.putExtra("cityId", area != null ? area.getId() : "");
        this.handler.activity.startActivity(intent);
    }
}
