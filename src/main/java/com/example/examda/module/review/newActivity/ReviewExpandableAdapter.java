/*
 * Supplies the collapsible course catalogue of NR10_CourseDetailsActivity. It draws GetBzList
 * groups and children when activity.free is 1, and CourseDetail chapters and entries otherwise.
 * Group and child rows share one layout and ChildViewHolder, and group rows toggle through
 * GroupToggleClickListener. Child rows are bound as locked, current or playable and get
 * ShowConfirmDialogListener, no listener, or a play listener to match. setItems must receive the
 * list type that matches activity.free, because each getter casts by that flag when it is called.
 */
package com.example.examda.module.review.newActivity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.module.review.entitys.GetBzList;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView 的适配器
 */
class ReviewExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Element type follows activity.free. The list is empty until setItems replaces it.
	 */
	private List<?> items; // 数据列表
	final NR10_CourseDetailsActivity activity;

	/**
	 * 构造函数
	 */
	public ReviewExpandableAdapter(NR10_CourseDetailsActivity activity) {
		this.activity = activity;

		// Type arguments are erased, so both branches give the same empty list at runtime.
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
		notifyDataSetChanged();
	}

	/**
	 * 展开所有组
	 */
	public void expandAllGroups() {
		// Expands groups 0 to size - 1 on the activity's expandableList. With no items the loop
		// does not run.
		for (int i = 0; i < items.size(); i++) {
			activity.expandableList.expandGroup(i);
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if (activity.free == 1) {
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
		ChildViewHolder viewHolder = null;

		if (convertView == null) {
			// Child and group rows inflate the same layout with the same holder, so the cast in
			// the recycled-view branch works whichever kind of row is reused.
			convertView = activity.getLayoutInflater().inflate(R.layout.nr10_listitem_category_child, null);
			viewHolder = new ChildViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
		}

		// Set again on every bind so the title is one line, however the recycled row was last
		// used.
		viewHolder.titleView.setMaxLines(1);
		ShowConfirmDialogListener clickListener = new ShowConfirmDialogListener(this);

		if (activity.free == 1) {
			GetBzList item = ((GetBzList) items.get(groupPosition)).getChildren().get(childPosition);
			viewHolder.titleView.setText(item.getMyClassName().trim());
			// Child titles start at the child leading padding. Group rows use the trailing padding
			// on both sides, and this call resets the padding when a group row is reused.
			viewHolder.titleView.setPadding(
					activity.getResources().getDimensionPixelSize(R.dimen.nr10_childitem_padding_leading), 0, activity
							.getResources().getDimensionPixelSize(R.dimen.listitem_padding_trailing), 0);
			// An empty free-listen address means the item is locked. A tap opens the purchase
			// dialog, the title takes the locked colour and the lock icon is shown.
			if (item.getFreelistenUrl().equals("")) {
				viewHolder.container.setOnClickListener(clickListener);
				viewHolder.titleView.setTextColor(Color.parseColor("#a1a1a1"));
				viewHolder.iconView.setImageResource(R.drawable.icon_whitelock);
				viewHolder.iconView.setVisibility(View.VISIBLE);
			} else {
				// The item is current when the activity's url equals any of its three addresses.
				// That row gets the highlight colour and no listener, so tapping it does nothing.
				if (activity.url.equals(item.getLiuchangUrl()) || activity.url.equals(item.getFreelistenUrl())
						|| activity.url.equals(item.getChaoqingUrl())) {
					viewHolder.iconView.setVisibility(View.GONE);
					viewHolder.container.setOnClickListener(null);
					viewHolder.titleView.setTextColor(Color.parseColor("#e13b29"));
				} else {
					viewHolder.iconView.setVisibility(View.GONE);
					viewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
					viewHolder.container.setOnClickListener(new PlayUrlClickListener(this, item));
				}
			}
		} else {
			CourseDetail item = ((CourseDetail) items.get(groupPosition)).getData().get(childPosition);
			viewHolder.titleView.setText(item.getName().trim());
			viewHolder.titleView.setPadding(
					activity.getResources().getDimensionPixelSize(R.dimen.nr10_childitem_padding_leading), 0, activity
							.getResources().getDimensionPixelSize(R.dimen.listitem_padding_trailing), 0);
			// Hidden first and shown again only in the locked branch, so a reused row never keeps
			// a stale lock icon.
			viewHolder.iconView.setVisibility(View.GONE);
			if (item.getFreelistenUrl().equals("")) {
				viewHolder.container.setOnClickListener(clickListener);
				viewHolder.titleView.setTextColor(Color.parseColor("#a1a1a1"));
				viewHolder.iconView.setImageResource(R.drawable.icon_whitelock);
				viewHolder.iconView.setVisibility(View.VISIBLE);
			} else {
				// CourseDetail rows are matched to the playing item by dCourseId.
				if (activity.dCourseId.equals(item.getdCourseId())) {
					viewHolder.iconView.setVisibility(View.GONE);
					viewHolder.container.setOnClickListener(null);
					viewHolder.titleView.setTextColor(Color.parseColor("#e13b29"));
				} else {
					viewHolder.iconView.setVisibility(View.GONE);
					viewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
					viewHolder.container.setOnClickListener(new DetailPlayClickListener(this, item));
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
		// Group rows reuse the child layout and holder, and the icon shows an up or down arrow for
		// the current expanded state.
		ChildViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.nr10_listitem_category_child, null);
			viewHolder = new ChildViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
		}

		if (activity.free == 1) {
			viewHolder.titleView.setText(((GetBzList) items.get(groupPosition)).getMyClassName());
		} else {
			viewHolder.titleView.setText(((CourseDetail) items.get(groupPosition)).getChapterName());
		}
		viewHolder.titleView.setPadding(activity.getResources().getDimensionPixelSize(R.dimen.listitem_padding_trailing), 0,
				activity.getResources().getDimensionPixelSize(R.dimen.listitem_padding_trailing), 0);
		if (isExpanded) {
			viewHolder.iconView.setImageResource(R.drawable.icon_arrow_up_black_small);
		} else {
			viewHolder.iconView.setImageResource(R.drawable.icon_arrow_down_black_small);
		}
		// The listener captures isExpanded as of this bind, so each tap does the opposite of the
		// state the row was drawn with.
		viewHolder.container.setOnClickListener(new GroupToggleClickListener(this, isExpanded, groupPosition));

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
}
