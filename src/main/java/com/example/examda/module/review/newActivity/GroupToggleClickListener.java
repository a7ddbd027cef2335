/*
 * Collapses or expands one group of the activity's expandableList when that group's row is tapped.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

/**
 * Group 折叠展开的事件处理
 */
class GroupToggleClickListener implements View.OnClickListener {

    final ReviewExpandableAdapter adapter;
    /**
     * The group's state as it was when getGroupView bound the row; it stays accurate only if the
     * row is bound again after each toggle.
     */
    private final boolean isExpanded;
    private final int groupPosition;

    /**
     * 构造函数
     *
     * @param isExpanded    是否展开
     * @param groupPosition 组索引
     */
    GroupToggleClickListener(ReviewExpandableAdapter adapter, boolean isExpanded, int groupPosition) {
        this.adapter = adapter;
        this.isExpanded = isExpanded;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
        // 折叠或展开 Group
        if (isExpanded) {
            adapter.activity.expandableList.collapseGroup(groupPosition); // 折叠指定 Group
        } else {
            adapter.activity.expandableList.expandGroup(groupPosition);   // 展开指定 Group
        }
    }
}
