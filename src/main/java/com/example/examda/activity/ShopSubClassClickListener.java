/*
 * Click handler for one class label in the clusters activity. Outside deleteMode a tap selects the
 * class through selectClass. In deleteMode, subject to a count limit, it stores the class locally
 * and tags it for the user, recolours the label, swaps its touch listener and redraws the
 * clusters. A 500 ms lock, shared through the activity's dataLoading flag, drops taps made during
 * that time.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.GetMarks;
import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.manager.AppManager;
import com.example.examda.view.ToastUtil;

class ShopSubClassClickListener implements View.OnClickListener {
    private final GetMarks marks;
    private final TextView textView;
    final E10_SelectClustersActivity activity;

    ShopSubClassClickListener(E10_SelectClustersActivity activity, GetMarks marks, TextView textView) {
        this.activity = activity;
        this.marks = marks;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.deleteMode) {
            // dataLoading drops further taps until StudyOptionClickListener clears it about 500 ms
            // later.
            if (!this.activity.dataLoading) {
                this.activity.dataLoading = true;
                new StudyOptionClickListener(this).start();
                // at most 10 classes may be chosen unless the class was purchased
                if (AppManager.getInstance().isPurchased(this.activity.hostActivity, this.marks.getClassId()) || this.activity.appSession.getSelectedMarks(this.activity.hostActivity).size() < 10) {
                    if (!AppManager.getInstance().isPurchased(this.activity.hostActivity, this.marks.getClassId())) {
                        // For an unpurchased class the tag is sent to the server on a background
                        // thread and the marks row is written to the local database.
                        new StudyClassClickListener(this, this.marks).start();
                        MarksDatabaseHelper.getInstance(this.activity.hostActivity).insertMarks(this.marks);
                        this.activity.appSession.getSelectedMarks(this.activity.hostActivity);
                    }
                    // The current class gets the selected colour; otherwise purchased classes get
                    // the hint colour and others the normal colour, and each touch listener set
                    // here restores that same colour.
                    if (this.activity.appSession.isCurrentMarksEmpty(this.activity.hostActivity) || !this.activity.appSession.getCurrentMarks(this.activity.hostActivity).getClassId().equals(this.marks.getClassId())) {
                        if (AppManager.getInstance().isPurchased(this.activity.hostActivity, this.marks.getClassId())) {
                            this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_hint));
                            this.textView.setOnTouchListener(new ClassListCallback(this, this.textView));
                        } else {
                            this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_normal));
                            this.textView.setOnTouchListener(new CityListCallback(this, this.textView));
                        }
                    } else {
                        this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_selected));
                        this.textView.setOnTouchListener(new TeacherClickListener(this, this.textView));
                    }
                    this.activity.renderClusters();
                } else {
                    // The lock was already taken above, so even a refused tap waits out the 500
                    // ms.
                    ToastUtil.showToastById(this.activity.hostActivity, R.string.shop_sub_class_click_listener_toast);
                }
            }
        } else {
            this.activity.selectClass(this.marks);
        }
    }
}
