/*
 * Opens a lesson from AuditionListAdapter and picks the target screen by the entity's getZhuHeTf
 * value.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newlesson.entity.CourseInfo;
import com.example.examda.module.review.newActivity.NR05_VIPIamelloseActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

class LessonClickListener implements View.OnClickListener {
  final AuditionListAdapter adapter;
  private final CourseInfo entity;

  LessonClickListener(AuditionListAdapter adapter, CourseInfo entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    // A value of 1 opens NR05 with the class id and name. Any other value opens NR10, passing the
    // class id as courseId and "0" for myclassid and teacherid.
    if (entity.getZhuHeTf() == 1) {
      intent = new Intent(adapter.activity.hostActivity, NR05_VIPIamelloseActivity.class);
      intent.putExtra("myclassid", entity.getMyClassId());
      intent.putExtra("myClassName", entity.getMyClassName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      adapter.activity.startActivity(intent);
    } else {
      intent = new Intent(adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
      // free is put as the int 0, while the id extras are strings.
      intent.putExtra("free", 0);
      intent.putExtra("courseId", entity.getMyClassId());
      intent.putExtra("myclassid", "0");
      intent.putExtra("teacherid", "0");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      adapter.activity.startActivity(intent);
    }
  }
}
