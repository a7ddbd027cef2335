/*
 * Toggles the detail panels of one task row when the row is clicked, working through the views
 * held in the row's ChildViewHolder. A completed task (isDo true) ignores the click, so its panels
 * stay as they were.
 */
package com.example.examda.module.integral.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.Task;

class ChildExpandListener implements View.OnClickListener {

    private final Task task;
    private final ChildViewHolder holder;
    final TaskExpandableAdapter adapter;

    ChildExpandListener(TaskExpandableAdapter adapter, Task task, ChildViewHolder holder) {
        this.adapter = adapter;
        this.task = task;
        this.holder = holder;
    }

    /**
     * 展开列表事件监听
     *
     * @param v 点击的View
     */
    @Override
    public void onClick(View v) {
        if (!task.isDo()) {
            // isShown is true only when the panel and all of its ancestors are visible, so a panel
            // inside a hidden parent counts as closed and is opened. Both panels and the arrow
            // icon change together so they stay in step.
            if (holder.detailLayout.isShown()) {
                holder.detailLayout.setVisibility(View.GONE);
                holder.extraDetailLayout.setVisibility(View.GONE);
                holder.arrowView.setImageResource(R.drawable.bottom);
            } else {
                holder.detailLayout.setVisibility(View.VISIBLE);
                holder.extraDetailLayout.setVisibility(View.VISIBLE);
                holder.arrowView.setImageResource(R.drawable.top);
            }
        }
    }
}
