/*
 * Feeds the expandable favorites list from the activity's chapterList, with each chapter as a
 * group and its children as child rows. Every method reads chapterList from the activity when
 * called and keeps no copy, so replacing that field and calling notifyDataSetChanged redraws the
 * list. Rows cache their views in holders stored as view tags. Listeners are made on each bind:
 * tapping a group row toggles its expansion, and the expand buttons of both row kinds open the
 * exam screen for the group's chapter.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity;

import java.util.List;

class FavExpandableAdapter extends BaseExpandableListAdapter {
    final NQ21_FavListActivity activity;

    FavExpandableAdapter(NQ21_FavListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return this.activity.chapterList != null ? this.activity.chapterList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing list, a null group or a null children list all count as zero children, so such
        // a group shows no rows when expanded.
        return (this.activity.chapterList == null || this.activity.chapterList.get(groupPosition) == null || this.activity.chapterList.get(groupPosition).getChildren() == null) ? 0 : this.activity.chapterList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.activity.chapterList != null ? this.activity.chapterList.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (this.activity.chapterList == null || this.activity.chapterList.get(groupPosition) == null || this.activity.chapterList.get(groupPosition).getChildren() == null) ? null : this.activity.chapterList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its index within its group, so ids repeat across groups, and they are
        // not declared stable.
        return (long) childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated and its views looked up once; recycled rows reuse the tagged
        // holder, so the layouts must keep these view ids.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.fav_chapter_group_item, (ViewGroup) null);
            holder = new GroupViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.fav_expandable_adapter_title_2);
            holder.content = (TextView) convertView.findViewById(R.id.fav_expandable_adapter_content_2);
            holder.divider = convertView.findViewById(R.id.fav_expandable_adapter_divider_2);
            holder.icon = (ImageView) convertView.findViewById(R.id.fav_expandable_adapter_icon_2);
            holder.expandButton = convertView.findViewById(R.id.id_expand_button);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ChapterEntity entity = null;
        if (this.activity.chapterList != null) {
            entity = this.activity.chapterList.get(groupPosition);
        }
        if (entity != null) {
            holder.title.setText(entity.getChapterName());
            // Html.fromHtml renders the favorite count in the font tag's fixed color; a count of 5
            // ends the label with 5.
            holder.content.setText(Html.fromHtml("<font color=#f64f00>收藏：" + entity.getExamCount() + "</font>"));
            List<ChapterEntity> children = entity.getChildren();
            // Expanded groups and groups with no children get img_next_expand, while a collapsed
            // group with children gets img_next_expended and a visible divider; an expanded group
            // hides its divider.
            if (children == null || children.size() < 1 || isExpanded) {
                holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.img_next_expand));
                if (isExpanded) {
                    holder.divider.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.img_next_expended));
                if (!isExpanded) {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
        // Listeners are rebuilt on every bind so that each one captures the current position and
        // expanded state that GroupToggleListener relies on.
        convertView.setOnClickListener(new GroupToggleListener(this, isExpanded, groupPosition));
        holder.expandButton.setOnClickListener(new GroupDetailClickListener(this, groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.fav_chapter_child_item, (ViewGroup) null);
            holder = new ChildViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.fav_expandable_adapter_title);
            holder.content = (TextView) convertView.findViewById(R.id.fav_expandable_adapter_content);
            holder.divider = convertView.findViewById(R.id.fav_expandable_adapter_divider);
            holder.icon = (ImageView) convertView.findViewById(R.id.fav_expandable_adapter_icon);
            holder.expandButton = convertView.findViewById(R.id.id_expand_button);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ChapterEntity entity = null;
        // Every index is checked against its list first, so a position past the end leaves the
        // row's text, divider and icon as they were rather than throwing.
        if (this.activity.chapterList != null && groupPosition < this.activity.chapterList.size() && this.activity.chapterList.get(groupPosition) != null && this.activity.chapterList.get(groupPosition).getChildren() != null && childPosition < this.activity.chapterList.get(groupPosition).getChildren().size() && this.activity.chapterList.get(groupPosition).getChildren().get(childPosition) != null) {
            // The divider shows only under the last child and the icon only on the first: with
            // three children, child 0 has the icon, child 2 the divider, and child 1 neither.
            if (childPosition == this.activity.chapterList.get(groupPosition).getChildren().size() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
            if (childPosition == 0) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            entity = this.activity.chapterList.get(groupPosition).getChildren().get(childPosition);
        }
        if (entity != null) {
            holder.title.setText(entity.getChapterName());
            holder.content.setText(Html.fromHtml("<font color=#f64f00>收藏：" + entity.getExamCount() + "</font>"));
        }
        holder.expandButton.setOnClickListener(new ChildItemClickListener(this, groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, and their only action is the expand button's listener.
        return false;
    }
}
