/*
 * Adapts the activity's salesParents list to an expandable list: each parent is a group, and its
 * sales class list supplies the children. The adapter reads that list and the locked flag on every
 * call rather than copying them. SpecialisedLoadTask therefore refills salesParents and then calls
 * expandAll to redraw and open every group. Group and child views are inflated once and reused
 * through holders kept in the view tag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class SpecialisedExpandableAdapter extends BaseExpandableListAdapter {
    final NQ29_SpecialisedListActivity activity;

    public SpecialisedExpandableAdapter(NQ29_SpecialisedListActivity activity) {
        this.activity = activity;
    }

    public void expandAll() {
        // notifyDataSetChanged runs first so the group count is current before each group is
        // expanded by index; an empty list expands nothing.
        notifyDataSetChanged();
        for (int i = 0; i < activity.salesParents.size(); i++)
            activity.expandableListView.expandGroup(i);
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        return activity.salesParents.get(groupPos).getSalesClassList().get(childPos);
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        // Ids are plain positions and hasStableIds returns false, so the list does not treat them
        // as stable across data changes.
        return childPos;
    }

    @Override
    public int getChildrenCount(int groupPos) {
        return activity.salesParents.get(groupPos).getSalesClassList().size();
    }

    @Override
    public Object getGroup(int groupPos) {
        return activity.salesParents.get(groupPos);
    }

    @Override
    public int getGroupCount() {
        return activity.salesParents.size();
    }

    @Override
    public long getGroupId(int groupPos) {
        return groupPos;
    }

    @Override
    public View getGroupView(int groupPos, boolean expand, View convertView, ViewGroup viewGroup) {
        GroupViewHolder3 viewHolder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.specialised_expandable_adapter_item_2, null);
            viewHolder = new GroupViewHolder3(this);
            viewHolder.arrowView = convertView.findViewById(R.id.group_arrow);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.group_name);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (GroupViewHolder3) convertView.getTag();

        // A clickable group row consumes its own taps, so a tap on it does not reach the list's
        // group collapse handling.
        convertView.setClickable(true);

        // The first group's arrow is hidden, and every later group shows one.
        if (groupPos == 0)
            viewHolder.arrowView.setVisibility(View.GONE);
        else
            viewHolder.arrowView.setVisibility(View.VISIBLE);

        viewHolder.nameView.setText(activity.salesParents.get(groupPos).getParentName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPos, final int childPos, boolean last, View convertView, ViewGroup viewGroup) {
        ItemViewHolder viewHolder = null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.specialised_expandable_adapter_item, null);
            viewHolder = new ItemViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.exam_count);
            viewHolder.doneView = (TextView) convertView.findViewById(R.id.custom_title);
            viewHolder.lockIcon = (ImageView) convertView.findViewById(R.id.lock_icon);
            viewHolder.expandIcon = (ImageView) convertView.findViewById(R.id.expand_icon);
            viewHolder.divider = convertView.findViewById(R.id.item_divider);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (ItemViewHolder) convertView.getTag();

        // Each text repeats the lookup salesParents[groupPos].getSalesClassList()[childPos], with
        // literal suffixes appended to the two counts.
        viewHolder.titleView.setText(activity.salesParents.get(groupPos).getSalesClassList().get(childPos).getClassName());
        viewHolder.countView.setText(activity.salesParents.get(groupPos).getSalesClassList().get(childPos).getPaperCount() + "套");
        viewHolder.doneView.setText(activity.salesParents.get(groupPos).getSalesClassList().get(childPos).getMakePeopleCount() + "人做过");

        // SpecialisedLoadTask sets locked when the first half of its pair is present. Both
        // branches set the colour, the expand icon and the arrow, so a reused row never keeps the
        // other state.
        if (activity.locked) {
            viewHolder.countView.setTextColor(activity.getResources().getColor(R.color.title_bg_white));
            viewHolder.expandIcon.setVisibility(View.GONE);
            viewHolder.lockIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ico_arrow_right_red));
        } else {
            viewHolder.countView.setTextColor(activity.getResources().getColor(R.color.specialised_expandable_adapter_text));
            viewHolder.expandIcon.setVisibility(View.VISIBLE);
            viewHolder.lockIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ico_arrow_right));
        }

        // The divider is hidden only under the last child of a group; with 3 children, childPos 2
        // has none.
        if (childPos == activity.salesParents.get(groupPos).getSalesClassList().size() - 1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);

        // A new listener carrying the group and child positions replaces the one from the row's
        // previous use on every bind.
        convertView.setOnClickListener(new MockExamClickListener2(this, groupPos, childPos));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        // Children report as not selectable; taps are handled by each row's own click listener
        // instead.
        return false;
    }
}
