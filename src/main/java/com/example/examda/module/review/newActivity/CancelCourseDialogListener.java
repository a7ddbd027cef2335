/*
 * Handles the cancel-class button of the locked-class dialog by opening NR10_CourseDetailsActivity
 * for the row's original class id, getMyClassId, rather than the newer id that the continue button
 * uses.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.entitys.MyClassComtent;

class CancelCourseDialogListener implements View.OnClickListener {
    private final MyClassComtent comtent;
    final MyClassItemClickListener listener;

    CancelCourseDialogListener(MyClassItemClickListener listener, MyClassComtent comtent) {
        this.listener = listener;
        this.comtent = comtent;
    }

    @Override
    public void onClick(View v) {
        // The host activity serves only as the intent's context; the launch itself goes through
        // the adapter's activity, reached via the item listener.
        final Intent intent = new Intent(listener.adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
        intent.putExtra("free", 0);
        intent.putExtra("courseId", comtent.getMyClassId());
        intent.putExtra("myclassid", "0");
        intent.putExtra("teacherid", "0");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listener.adapter.activity.startActivity(intent);
    }
}
