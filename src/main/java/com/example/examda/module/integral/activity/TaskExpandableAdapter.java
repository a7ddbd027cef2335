/*
 * Backs the expandable task list of I03_integralTask. Each group is an entry in the activity's
 * rewardList, and each child is a Task from that entry's contents. Group rows show the type name
 * and are expanded as they are drawn. Child rows show name, reward, content, done state and icon,
 * and on every bind get a new ChildExpandListener for the row and a new ChildClickListener for the
 * action button.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.entitys.Task;
import com.bravoza.library.image.ImageLoader;

class TaskExpandableAdapter extends BaseExpandableListAdapter {
   /**
    * The owning screen, whose rewardList, taskListView and layout inflater are used here.
    */
   final I03_integralTask activity;

    TaskExpandableAdapter(I03_integralTask activity) {
        this.activity = activity;
    }
    /**
     * 获取子项
     *
     * @param groupPosition 组项位置
     * @param childPosition 子项位置
     * @return 返回子项对象
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.rewardList.get(groupPosition).getContents().get(childPosition);
    }

    /**
     * 获取子项ID
     *
     * @param groupPosition 组项位置
     * @param childPosition 子项位置
     * @return 返回子项ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions, so they are unique only within one group.
        return childPosition;
    }

    /**
     * 获取子项数量
     *
     * @param groupPosition 组项位置
     * @return 返回子项数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return activity.rewardList.get(groupPosition).getContents().size();
    }

    /**
     * 获取组项
     *
     * @param groupPosition 组项位置
     * @return 返回组项对象
     */
    @Override
    public Object getGroup(int groupPosition) {
        return activity.rewardList.get(groupPosition);
    }

    /**
     * 获取组项数量
     *
     * @return 返回组项数量
     */
    @Override
    public int getGroupCount() {
        return activity.rewardList.size();
    }

    /**
     * 获取组项ID
     *
     * @param groupPosition 组项位置
     * @return 返回组项ID
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 获取ID是否对应唯一的项
     *
     * @return 返回ID是否对应唯一的项
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获取指定位置的子项是否可用
     *
     * @param groupPosition 组项位置
     * @param childPosition 子项位置
     * @return 返回子项是否可用
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 获取子项视图
     *
     * @param groupPosition 组项位置
     * @param childPosition 子项位置
     * @param isLastChild   是否为最后一个子项
     * @param convertView   子项视图
     * @param parent        父视图
     * @return 返回子项视图对象
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored as the tag so a recycled row skips
            // the findViewById lookups.
            convertView = activity.getLayoutInflater().inflate(R.layout.listview_reward_child, null);
            holder = new ChildViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        Task task = activity.rewardList.get(groupPosition).getContents().get(childPosition);
        // Every shown field is set on each bind, because a recycled row may still show another
        // task's text and colours.
        holder.actionButton.setText("前往完成");
        holder.titleView.setText(task.getName());
        holder.pointsView.setText("奖励：+" + task.getReward() + "积分");
        holder.descriptionView.setText(task.getContent());
        // A done task gets red "已完成" text and an invisible arrow that keeps its space; an open
        // task gets grey "未完成" and a visible arrow. ChildExpandListener also ignores done tasks.
        if (task.isDo()) {
            holder.statusView.setText("已完成");
            holder.statusView.setTextColor(Color.parseColor("#e13b29"));
            holder.arrowView.setVisibility(View.INVISIBLE);
        } else {
            holder.statusView.setText("未完成");
            holder.statusView.setTextColor(Color.parseColor("#808080"));
            holder.arrowView.setVisibility(View.VISIBLE);
        }
        // ImageLoader puts the task's picture into the icon, with ic_touxiang as the placeholder.
        ImageLoader.displayImage(task.getPicPath(), holder.iconView, R.drawable.ic_touxiang);
        // New listeners are made on each bind so they hold this row's task and holder, not the
        // task a recycled row showed before.
        holder.rowLayout.setOnClickListener(new ChildExpandListener(this, task,holder));
        // groupPosition is passed because ChildClickListener reads the group's type name to choose
        // a screen.
        holder.actionButton.setOnClickListener(new ChildClickListener(this,groupPosition,task));
        return convertView;
    }

    /**
     * 获取组项视图
     *
     * @param groupPosition 组项位置
     * @param isExpanded    是否已展开
     * @param convertView   组项视图对象
     * @param parent        父视图
     * @return 返回组项视图对象
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.listview_reward_parent, null);
            holder = new GroupViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Each group is expanded whenever its header is drawn, so a collapsed group opens again
        // the next time its header is bound.
        activity.taskListView.expandGroup(groupPosition);//组列表设为展开
        // The header shows the same type name that ChildClickListener compares against.
        holder.titleView.setText(activity.rewardList.get(groupPosition).getTypeName());
        return convertView;
    }
}
