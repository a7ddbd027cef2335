/*
 * Shows or hides a pair of detail layouts and flips an expand icon on click, receiving the layouts
 * and icon directly instead of through a view holder. It works like ChildExpandListener, except
 * that a task with integral id 752 toggles even when it is already done.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.entitys.Task;

class ExpandToggleListener implements View.OnClickListener {

    private final Task task;
    private final LinearLayout detailLayout;
    private final LinearLayout extraLayout;
    private final ImageView expandIcon;
    /**
     * Stored with the listener; onClick itself never reads it.
     */
    final TaskHandler activity;

    ExpandToggleListener(TaskHandler activity, Task task, LinearLayout detailLayout, LinearLayout extraLayout, ImageView expandIcon) {
        this.activity = activity;
        this.task = task;
        this.detailLayout = detailLayout;
        this.extraLayout = extraLayout;
        this.expandIcon = expandIcon;
    }

    /**
     * 展开列表事件监听
     *
     * @param v 点击的View
     */
    @Override
    public void onClick(View v) {
        // A done task is blocked unless its id is 752. For example, isDo true with id 8 does
        // nothing, while isDo true with id 752 still toggles.
        if (!task.isDo() || task.getIntegralId() == 752) {
            // Only detailLayout's state decides the direction, and extraLayout is set to match it
            // whatever its own state was.
            if (detailLayout.isShown()) {
                detailLayout.setVisibility(View.GONE);
                extraLayout.setVisibility(View.GONE);
                expandIcon.setImageResource(R.drawable.bottom);
            } else {
                detailLayout.setVisibility(View.VISIBLE);
                extraLayout.setVisibility(View.VISIBLE);
                expandIcon.setImageResource(R.drawable.top);
            }
        }
    }
}
