/*
 * Handles a tap on an add chip on the cluster selection screen. Outside delete mode, the tap only
 * selects the class. In delete mode, an unsaved class is sent to the server and inserted into the
 * marks database, provided fewer than 10 are stored. The search box is then cleared and the
 * clusters are re-rendered.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.view.custom.ClearEditText;

/**
 * 标签项添加按钮点击监听器
 */
class ClusterAddClickListener implements View.OnClickListener {

    private final GetMarks marks;
    final E10_SelectClustersActivity activity;

    ClusterAddClickListener(E10_SelectClustersActivity activity, GetMarks marks) {
        this.activity = activity;
        this.marks = marks;
    }

    @Override
    public void onClick(View v) {
        if (activity.deleteMode) {
            if (!activity.dataLoading) {
                activity.dataLoading = true;
                // dataLoading is set before anything else and is cleared by AddResetFlagThread
                // about 500 ms later. Repeat taps in that window are dropped, even when this add
                // is refused.
                new AddResetFlagThread(this).start();
                // An unsaved class is refused once 10 or more are stored: with 10 saved, the toast
                // shows and nothing is added or re-rendered. A class that is already saved skips
                // the check.
                if (!AppManager.getInstance().hasClassId(activity.hostActivity, marks.getClassId()) && activity.appSession.loadClassMarks(activity.hostActivity).size() >= 10) {
                    ToastUtil.showToastById(activity.hostActivity, R.string.max_10_class);
                    return;
                }
                if (!AppManager.getInstance().hasClassId(activity.hostActivity, marks.getClassId())) {
                    // The server add runs in the background while the row is inserted locally.
                    // loadClassMarks is then called again on the session, after the insert.
                    new AddClassThread(this, marks).start();
                    MarksDatabaseHelper.getInstance(activity.hostActivity).insertMarks(marks);
                    activity.appSession.loadClassMarks(activity.hostActivity);
                }
                ((ClearEditText) activity.findViewById(R.id.studied)).setText("");
                activity.renderClusters();
            }
        } else {
            activity.selectClass(marks);
        }
    }
}
