/*
 * Handles a tap on a saved class chip. Outside delete mode it selects the class. In delete mode it
 * removes the chip from the flow layout and the marks database. If the removed class was current,
 * or none was set, the current class becomes the first saved one. Background threads then update
 * the server.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.GetMarks;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

/**
 * 标签项点击监听器 — 删除模式下移除标签，否则选择该班级
 */
class ClusterMarkClickListener implements View.OnClickListener {

    private final List<GetMarks> marksList;
    private final View clearButton;
    private final TextView nameText;
    private final FlowLayout flowLayout;
    private final View chipView;
    private final GetMarks marks;
    final E10_SelectClustersActivity activity;

    ClusterMarkClickListener(E10_SelectClustersActivity activity, List<GetMarks> marksList, View clearButton, TextView nameText, FlowLayout flowLayout, View chipView, GetMarks marks) {
        this.activity = activity;
        this.marksList = marksList;
        this.clearButton = clearButton;
        this.nameText = nameText;
        this.flowLayout = flowLayout;
        this.chipView = chipView;
        this.marks = marks;
    }

    @Override
    public void onClick(View v) {
        if (activity.deleteMode) {
            // The last class can't be removed: with a marksList of size 1, the tap does nothing.
            // dataLoading blocks further taps until RemoveResetFlagThread clears it about 500 ms
            // later.
            if (marksList.size() > 1 && !activity.dataLoading) {
                activity.dataLoading = true;
                new RemoveResetFlagThread(this).start();
                // The chip's own listeners are detached before its view leaves the layout, so a
                // late tap on that chip does nothing.
                clearButton.setOnClickListener(null);
                nameText.setOnClickListener(null);
                flowLayout.removeView(chipView);
                MarksDatabaseHelper.getInstance(activity.hostActivity).deleteByClassId(marks.getClassId());
                // The new current class is taken from loadClassMarks after the delete, and
                // broadcast code 3 is sent. ClassSyncThread reads the current marks, so it starts
                // only after setCurrentMarks.
                if (activity.appSession.isCurrentMarksEmpty(activity.hostActivity) || marks.getClassId().equals(activity.appSession.getCurrentMarks(activity.hostActivity).getClassId())) {
                    activity.appSession.setCurrentMarks(activity.hostActivity, activity.appSession.loadClassMarks(activity.hostActivity).get(0));
                    activity.appSession.sendMessageBroadcast(activity.hostActivity, 3);
                    new ClassSyncThread(this).start();
                }
                new ClassFetchThread(this, marks).start();
                activity.renderClusters();
            }
        } else {
            activity.selectClass(marks);
        }
    }
}
