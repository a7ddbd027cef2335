/*
 * Opens the course details for the subject row of the class screen, passing more than a plain
 * class-row tap does: the dCourseId, the free-listen url and the download class id as myclassid.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.entitys.MyClassComtent;

class SubjectClickListener implements View.OnClickListener {
    private final MyClassComtent comtent;
    /**
     * Despite its name, this holds the request callback, used only to reach its activity.
     */
    final MyClassRequestCallback adapter;

    SubjectClickListener(MyClassRequestCallback requestCallback, MyClassComtent comtent) {
        this.adapter = requestCallback;
        this.comtent = comtent;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 0);
        intent.putExtra("courseId", comtent.getMyClassId());
        intent.putExtra("dCourseId", comtent.getdCourseId());
        intent.putExtra("url", comtent.getFreelistenUrl());
        intent.putExtra("myclassid", comtent.getDownMyClassId());
        intent.putExtra("teacherid", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
