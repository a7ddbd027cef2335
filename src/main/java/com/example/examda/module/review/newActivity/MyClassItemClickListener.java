/*
 * Decides what a tap on a class row does, using the lock state that MyClassAdapter computed at
 * bind time.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.entitys.MyClassComtent;
import com.example.examda.view.dialog.DialogHelper;

class MyClassItemClickListener implements View.OnClickListener {
    /**
     * Captured when the row is bound; a later data change does not reach it until the row is bound
     * again.
     */
    private final boolean unlocked;
    private final MyClassComtent comtent;
    final MyClassAdapter adapter;

    MyClassItemClickListener(MyClassAdapter adapter, boolean unlocked, MyClassComtent comtent) {
        this.adapter = adapter;
        this.unlocked = unlocked;
        this.comtent = comtent;
    }

    @Override
    public void onClick(View v) {
        if (unlocked) {// 正常点击
            // Unlocked rows open the course details for getMyClassId directly.
            final Intent intent = new Intent(adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
            intent.putExtra("free", 0);
            intent.putExtra("courseId", comtent.getMyClassId());
            intent.putExtra("myclassid", "0");
            intent.putExtra("teacherid", "0");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            adapter.activity.startActivity(intent);
        } else {
            // Locked rows get a two-button dialog in which continue opens the newer class id and
            // cancel opens the original one; the dialog is made cancelable so it can be closed
            // without choosing.
            DialogHelper.showTwoButtonResDefault(adapter.context, R.string.common_dialog_title, adapter.activity.getString(R.string.dialog_default), R.string.button_continue_class, R.string.button_cancel_class, new ContinueCourseDialogListener(this, comtent), new CancelCourseDialogListener(this, comtent)).setCancelable(true);
        }
    }
}
