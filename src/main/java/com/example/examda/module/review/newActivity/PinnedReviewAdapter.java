/*
 * Supplies the pinned-header course catalogue of NR10_CourseDetailsActivity. It shows GetBzList
 * groups and their children when activity.free is 1, and CourseDetail chapters and their data
 * entries for any other value. Each getter checks activity.free when it is called, so the list
 * given to setItems must hold the matching type. Each child row is bound as locked, current or
 * playable and gets PinnedConfirmDialogListener, no listener, or a play listener to match. The
 * HeaderAdapter methods supply the state and content of the floating group header, and
 * getGroupView reopens every group it binds.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.module.review.entitys.GetBzList;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView 的适配器
 */
class PinnedReviewAdapter extends BaseExpandableListAdapter implements HeaderAdapter {

    final NR10_CourseDetailsActivity activity;
    /**
     * Held as List<?> because its element type depends on activity.free. It stays an empty list
     * until setItems replaces it.
     */
    private List<?> items; // 数据列表
    /**
     * Cast to Activity to get a layout inflater, so an Activity must be passed in.
     */
    private Context context;

    /**
     * 构造函数
     */
    public PinnedReviewAdapter(NR10_CourseDetailsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;

        // Type arguments are erased, so both branches produce the same kind of empty list at
        // runtime, and getGroupCount returns 0 until setItems is called.
        if (activity.free == 1) {
            items = new ArrayList<GetBzList>();
        } else {
            items = new ArrayList<CourseDetail>();
        }
    }

    /**
     * 设置列表项数据
     */
    public void setItems(List<?> items) {
        this.items = items;
        // Makes the list bind its rows again, which reruns getGroupView and reopens each group
        // shown.
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (activity.free == 1) {
            // The group is cast by the current activity.free. A list of the other type throws
            // ClassCastException here and in the other getters.
            return ((GetBzList) items.get(groupPosition)).getChildren().get(childPosition);
        } else {
            return ((CourseDetail) items.get(groupPosition)).getData().get(childPosition);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        PinnedChildViewHolder viewHolder = null;

        // A recycled row keeps its holder in the view tag. Icon, padding, colour and listener are
        // all set again below because the row may last have shown a locked, current or playable
        // item.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.nr10_listitem_category_pinned_child, null);
            viewHolder = new PinnedChildViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PinnedChildViewHolder) convertView.getTag();
        }
        // Created on every bind; only the locked branches below use it.
        PinnedConfirmDialogListener clickListener = new PinnedConfirmDialogListener(this);

        if (activity.free == 1) {
            GetBzList item = ((GetBzList) items.get(groupPosition)).getChildren().get(childPosition);

            // getDimension returns a float in pixels and the int cast cuts off the fraction, for
            // example 40.7 becomes 40.
            android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams((int) activity.getResources().getDimension(
                    R.dimen.bravoza_listitem_icon_bigger), (int) activity.getResources().getDimension(R.dimen.bravoza_listitem_icon_bigger));
            viewHolder.leadingIcon.setLayoutParams(params1);
            viewHolder.leadingIcon.setImageResource(R.drawable.icon_schedule_blank_green_big);
            viewHolder.titleView.setText(item.getMyClassName().trim());

            // An empty free-listen address marks the item as locked, whatever its other two
            // addresses hold.
            if (item.getFreelistenUrl().equals("")) {
                int padding = (int) activity.getResources().getDimension(R.dimen.bravoza_icon_medium_size);
                // The lock icon is inset by the medium icon size on all four sides. The unlocked
                // branch resets the inset to zero.
                viewHolder.trailingIcon.setPadding(padding, padding, padding, padding);
                viewHolder.trailingIcon.setImageResource(R.drawable.icon_whitelock);
                viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.black_mini));
                viewHolder.clickArea.setOnClickListener(clickListener);
            } else {
                viewHolder.trailingIcon.setPadding(0, 0, 0, 0);
                // The item counts as current when the activity's url equals any one of its three
                // addresses.
                if (activity.url.equals(item.getLiuchangUrl()) || activity.url.equals(item.getFreelistenUrl())
                        || activity.url.equals(item.getChaoqingUrl())) {
                    viewHolder.trailingIcon.setImageResource(R.drawable.icon_gray_triangle);
                    viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.bravoza_theme_accent_color));
                    // The current item gets no listener, so tapping it does nothing.
                    viewHolder.clickArea.setOnClickListener(null);
                } else {
                    viewHolder.trailingIcon.setImageResource(R.drawable.icon_green_triangle_play);
                    viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.black));
                    viewHolder.clickArea.setOnClickListener(new PinnedPlayUrlClickListener(this, item));
                }
            }
        } else {
            CourseDetail item = ((CourseDetail) items.get(groupPosition)).getData().get(childPosition);

            // When free is 3, the large blank icon used by GetBzList rows is shown instead of a
            // progress icon.
            if (activity.free == 3) {
                android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams((int) activity.getResources().getDimension(
                        R.dimen.bravoza_listitem_icon_bigger), (int) activity.getResources().getDimension(R.dimen.bravoza_listitem_icon_bigger));
                viewHolder.leadingIcon.setLayoutParams(param);
                viewHolder.leadingIcon.setImageResource(R.drawable.icon_schedule_blank_green_big);
            } else {
                android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams((int) activity.getResources().getDimension(
                        R.dimen.bravoza_listitem_icon_small), (int) activity.getResources().getDimension(R.dimen.bravoza_listitem_icon_small));
                viewHolder.leadingIcon.setLayoutParams(param);
                // Picks the progress icon from getSchedule: 0 shows blank, exactly 100 shows full,
                // and any other value, such as 45 or 120, shows half.
                if (item.getSchedule() == 0) {
                    viewHolder.leadingIcon.setImageResource(R.drawable.icon_schedule_blank_green);
                } else if (item.getSchedule() == 100) {
                    viewHolder.leadingIcon.setImageResource(R.drawable.icon_schedule_full_green);
                } else {
                    viewHolder.leadingIcon.setImageResource(R.drawable.icon_schedule_half_green);
                }
            }

            viewHolder.titleView.setText(item.getName().trim());
            if (item.getFreelistenUrl().equals("")) {
                int padding = (int) activity.getResources().getDimension(R.dimen.bravoza_icon_medium_size);
                viewHolder.trailingIcon.setPadding(padding, padding, padding, padding);
                viewHolder.trailingIcon.setImageResource(R.drawable.icon_whitelock);
                viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.black_mini));
                viewHolder.clickArea.setOnClickListener(clickListener);
            } else {
                viewHolder.trailingIcon.setPadding(0, 0, 0, 0);
                // CourseDetail rows are matched to the playing item by dCourseId, not by url.
                if (activity.dCourseId.equals(item.getdCourseId())) {
                    viewHolder.trailingIcon.setImageResource(R.drawable.icon_gray_triangle);
                    viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.bravoza_theme_accent_color));
                    viewHolder.clickArea.setOnClickListener(null);
                } else {
                    viewHolder.trailingIcon.setImageResource(R.drawable.icon_green_triangle_play);
                    viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.black));
                    viewHolder.clickArea.setOnClickListener(new PinnedDetailPlayClickListener(this, item));
                }
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (activity.free == 1) {
            return ((GetBzList) items.get(groupPosition)).getChildren().size();
        } else {
            return ((CourseDetail) items.get(groupPosition)).getData().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PinnedGroupViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.nr10_listitem_category_pinned_group, null);
            viewHolder = new PinnedGroupViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PinnedGroupViewHolder) convertView.getTag();
        }

        // This runs on every bind, so a group that is drawn is forced open again even if it was
        // collapsed.
        activity.catalogList.expandGroup(groupPosition);
        if (activity.free == 1) {
            viewHolder.titleView.setText(((GetBzList) items.get(groupPosition)).getMyClassName());
            viewHolder.iconView.setImageResource(R.drawable.icon_title_green);
        } else {
            viewHolder.titleView.setText(((CourseDetail) items.get(groupPosition)).getChapterName());
            viewHolder.iconView.setImageResource(R.drawable.icon_title_blue);
        }

        // The listener does nothing, but it makes the click area take the tap, so tapping the
        // group row does not reach the list's own group toggling.
        viewHolder.clickArea.setOnClickListener(new PinnedEmptyClickListener(this));

        return convertView;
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
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example with 3 children: childPosition 2 returns 2, -1 on a collapsed group returns 0,
        // and 0 or 1 returns 1. With 0 children, -1 equals childCount - 1, so 2 is returned before
        // the collapsed check.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !activity.catalogList.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // Fills the pinned header with the same title and icon that getGroupView gives the group
        // row. alpha is not used.
        if (activity.free == 1) {
            ((TextView) header.findViewById(R.id.text_title)).setText(((GetBzList) items.get(groupPosition)).getMyClassName());
            ((ImageView) header.findViewById(R.id.image_icon)).setImageResource(R.drawable.icon_title_green);
        } else {
            ((TextView) header.findViewById(R.id.text_title)).setText(((CourseDetail) items.get(groupPosition)).getChapterName());
            ((ImageView) header.findViewById(R.id.image_icon)).setImageResource(R.drawable.icon_title_blue);
        }
    }

    /**
     * Group click status is not stored: this setter ignores its input and the getter below always
     * returns 0.
     */
    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        return 0;
    }
}
