/*
 * Feeds an expandable list from the owning activity's groups list: each group is a parent entry
 * shown as a header with its name, and its children are that group's sales class entries, each
 * shown with a class name, a paper count and a count of people who did it. The adapter keeps no
 * data of its own; every call reads owner.groups when it runs, so the activity must fill that list
 * before calling refreshGroups. Groups are forced open on each refresh and on each header bind.
 * Tapping a child row opens a premium dialog, since rows are not selectable.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;

class AssortPaperAdapter extends BaseExpandableListAdapter {
    /**
     * Supplies the groups list, the expandable list view to expand and the system service used to
     * inflate rows.
     */
    final NQ31_MoreAssortPaperActivity owner;

    public AssortPaperAdapter(NQ31_MoreAssortPaperActivity owner) {
        this.owner = owner;
    }

    /**
     * Notifies first so the list sees the new group count, then expands each group; for example,
     * three groups expand indices 0, 1 and 2, and with no groups the loop does nothing.
     */
    public void refreshGroups() {
        notifyDataSetChanged();

        for (int i = 0; i < owner.groups.size(); i++) {
            owner.expandableList.expandGroup(i);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return owner.groups.get(groupPosition).getSalesClassList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the index within the group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return owner.groups.get(groupPosition).getSalesClassList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return owner.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return owner.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeaderViewHolder vh = null;
        // A recycled header row brings its holder back through the tag; a new row is inflated with
        // no parent, and its two views are looked up once.
        if (convertView == null) {
            convertView = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.nq_assortpaper_send_item, null);

            vh = new HeaderViewHolder(this);
            vh.divider = convertView.findViewById(R.id.divider_grid_assortpaper);
            vh.nameView = (TextView) convertView.findViewById(R.id.tv_send_header_nq_assortpaper);

            convertView.setTag(vh);
        } else {
            vh = (HeaderViewHolder) convertView.getTag();
        }

        // Expands the group again on every bind, so a group is reopened whenever its header is
        // drawn.
        owner.expandableList.expandGroup(groupPosition);

        // The first header hides its divider so no line sits above the top group.
        if (groupPosition == 0) {
            vh.divider.setVisibility(View.GONE);
        } else {
            vh.divider.setVisibility(View.VISIBLE);
        }
        vh.nameView.setText(owner.groups.get(groupPosition).getParentName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder2 vh = null;
        if (convertView == null) {
            convertView = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.nq_assortpaper_ex_item, null);

            vh = new ChildViewHolder2(this);
            vh.titleView = (TextView) convertView.findViewById(R.id.tv_assortpaper_name);
            vh.countView = (TextView) convertView.findViewById(R.id.tv_assortpaper_paper_num);
            vh.doneView = (TextView) convertView.findViewById(R.id.tv_assortpaper_answer_num);
            vh.divider = convertView.findViewById(R.id.bottom_divider_assortpaper);
            convertView.setTag(vh);
        } else {
            vh = (ChildViewHolder2) convertView.getTag();
        }
        vh.titleView.setText(owner.groups.get(groupPosition).getSalesClassList()
                .get(childPosition).getClassName());
        vh.countView.setText(owner.groups.get(groupPosition).getSalesClassList()
                .get(childPosition).getPaperCount() + "套");
        vh.doneView.setText(owner.groups.get(groupPosition).getSalesClassList()
                .get(childPosition).getMakePeopleCount() + "人做过");
        // The last child of a group hides its bottom divider; with a single child, index 0 is also
        // the last, so that row has none.
        if (childPosition == owner.groups.get(groupPosition).getSalesClassList().size() - 1) {
            vh.divider.setVisibility(View.GONE);
        } else {
            vh.divider.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind, replacing the one left from the row's earlier
        // position.
        convertView.setOnClickListener(new ConfirmRetryClickListener(this));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
