/*
 * Handles a tap on a learning record. In editing mode it flips the record's delete mark and
 * refreshes the summary and the list. Otherwise it plays a downloaded copy when the offline
 * database has one for the record's dCourseId. If there is no such copy, it opens the course
 * details, or, when NR15 was launched with an extra type of 1, it returns the course ids to the
 * caller as its result and closes.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.DownloadEntity;
import com.example.examda.module.newVideo.activity.NVD01_VideoActivity;
import com.example.examda.module.newVideo.entitys.VideoEntity;
import com.example.examda.module.review.entitys.Studylog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class StudylogItemClickListener implements View.OnClickListener {
    private final Studylog studylog;
    final StudylogAdapter adapter;

    StudylogItemClickListener(StudylogAdapter adapter, Studylog studylog) {
        this.adapter = adapter;
        this.studylog = studylog;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editing) {
            // The adapter's selection queries later read this flag from the same shared Studylog
            // object.
            studylog.setCanRemove(!studylog.isCanRemove());
            adapter.activity.updateSummary();
            adapter.notifyDataSetChanged();
        } else {
            // Offline copies are looked up by the record's dCourseId, and the course-details path
            // is taken when none is found.
            DownloadEntity de = OfflineDbHelper.getInstance(adapter.activity).getOfflineDetailById(studylog.getdCourseId());
            if (de != null) {
                List<VideoEntity> list = new ArrayList<>();
                // The player gets a one-element list: a parent entry built from the download's
                // parent id and the class name, with an empty url and sharpness -1, which holds
                // one child entry for the file itself.
                VideoEntity videoEntity = new VideoEntity(de.getParentId(), studylog.getMyClassName(), "", -1);
                // sharpness stays 0 when typeInfo contains "&&1"; "&&0" gives 1 and "&&2" gives 2, and
                // anything else falls back to 1; "&&0" is checked before "&&2".
                int sharpness = 0;
                if (!de.getTypeInfo().contains("&&1")) {
                    if (de.getTypeInfo().contains("&&0")) {
                        sharpness = 1;
                    } else if (de.getTypeInfo().contains("&&2")) {
                        sharpness = 2;
                    } else {
                        sharpness = 1;
                    }
                }
                videoEntity.addData(new VideoEntity(de.getId(), de.getName(), de.getUrl(), sharpness));
                list.add(videoEntity);
                Intent mIntent = new Intent(adapter.activity.hostActivity, NVD01_VideoActivity.class);
                mIntent.putExtra("data", (Serializable) list);
                mIntent.putExtra("url", de.getUrl());
                mIntent.putExtra("type", 1);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.activity.startActivity(mIntent);
            } else {
                // Without an extras type of 1, including when the intent or its extras are
                // missing, the details screen is opened directly.
                if (adapter.activity.getIntent() == null || adapter.activity.getIntent().getExtras() == null || adapter.activity.getIntent().getExtras().getInt("type") != 1) {
                    final Intent intent = new Intent(adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
                    intent.putExtra("free", 0);
                    intent.putExtra("courseId", studylog.getMyClassId());
                    intent.putExtra("myclassid", "0");
                    intent.putExtra("teacherid", "0");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("free", 0);
                    intent.putExtra("courseId", studylog.getMyClassId());
                    intent.putExtra("myclassid", "0");
                    intent.putExtra("teacherid", "0");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Here the caller receives, with RESULT_OK, the same extras the details screen
                    // would have received, and NR15 finishes.
                    adapter.activity.setResult(Activity.RESULT_OK, intent);
                    adapter.activity.finish();
                }
            }
        }
    }
}
