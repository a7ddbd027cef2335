/*
 * Feeds a pinned-header expandable list for NR11_ScreenActivity. Each group is one Edition, shown
 * by its getYearth() text, and its children are the entries of that Edition's getTeacher() list. A
 * child row that matches the class and teacher in the activity's intent is greyed and not
 * clickable; any other child returns its ids to the caller through EditionSelectListener. Group
 * views force their group open each time they are drawn, and the pinned header takes its title
 * from the group it belongs to.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.entitys.Edition;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

class EditionExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {
    final NR11_ScreenActivity activity;
    /**
     * Must be an Activity, since rows are inflated through a cast to it.
     */
    private Context context;
    private List<Edition> editions;

    public EditionExpandableAdapter(NR11_ScreenActivity activity,Context context) {
        this.activity=activity;
        this.context = context;
        this.editions = new ArrayList<Edition>();
    }

    /**
     * Keeps the given list itself in place of a copy, then redraws the list.
     */
    public void setEditions(List<Edition> editions) {
        this.editions = editions;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return editions.get(groupPosition).getTeacher().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return editions.get(groupPosition).getTeacher().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return editions.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return editions.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder2 holder = null;

        if (convertView == null) {
            // A row is inflated and its holder stored as the tag only when there is no view to
            // recycle.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.view_edition_zj, null);
            holder = new ChildViewHolder2(this,convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder2) convertView.getTag();
        }

        Edition edition = editions.get(groupPosition).getTeacher().get(childPosition);

        holder.titleView.setText(edition.getVersionTitle());
        // Both the "myclassid2" and "teacherid" extras must be set, as equals is called on them; a
        // row matching both is the current choice and gets no click listener.
        if (activity.getIntent().getStringExtra("myclassid2").equals(edition.getMyClassId()) && activity.getIntent().getStringExtra("teacherid").equals(edition.getTeacherId())) {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.dark_weak_white));
            holder.indicatorView.setOnClickListener(null);
        } else {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.dark_blue));
            holder.indicatorView.setOnClickListener(new EditionSelectListener(this,edition));
        }

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;

        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.view_edition_title, null);
            holder = new GroupViewHolder(this,convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        Edition edition = editions.get(groupPosition);
        // Each group is expanded as soon as its view is built, so drawn groups stay open.
        activity.catalogList.expandGroup(groupPosition);

        holder.titleView.setText(edition.getYearth());

        holder.indicatorView.setOnClickListener(new EmptyGroupClickListener(this));

        return convertView;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Worked example for a group of three children: childPosition 2 gives 2, -1 on a collapsed
        // group gives 0, and any other case gives 1. A group with no children gives 2 for -1,
        // because childCount - 1 is also -1 and that test runs before the collapsed check.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !activity.catalogList.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Only the title is set; the alpha value is not used.
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        ((TextView) header.findViewById(R.id.txt_group_title)).setText(editions.get(groupPosition).getYearth());
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {

    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        return 0;
    }
}
