/*
 * Presents the activity's entities as a two-level list, where each top-level entity is a group and
 * its getData() list holds the episode rows. Group and child rows share one layout and
 * ChildViewHolder, but differ in padding, indicator and click listener. Data is read straight from
 * the activity on every call, so the highlight moves only after notifyDataSetChanged.
 */
package com.example.examda.module.newVideo.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.module.newVideo.entitys.VideoEntity;

class VideoListAdapter extends BaseExpandableListAdapter {

	final NVD01_VideoActivity activity;

	public VideoListAdapter(NVD01_VideoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Uses activity.listView, so it works only after setupListView has assigned that field.
	 */
	public void expandAll() {
		for (int i = 0; i < activity.entities.size(); i++) {
			activity.listView.expandGroup(i);
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.entities.get(groupPosition).getData()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return activity.entities.get(groupPosition).getData().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.entities.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return activity.entities.size();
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
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// A recycled row reuses the holder stored in its tag; a new row is inflated with a null
		// parent and tagged with a fresh holder.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_view, null);
			holder = new ChildViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		VideoEntity entity = activity.entities.get(groupPosition).getData()
				.get(childPosition);

		holder.title.setMaxLines(1);
		holder.title.setText(entity.getName().trim());
		// Children get a wider left padding (padding_50) than groups (padding_30), which indents
		// them under their header.
		holder.title.setPadding(
				activity.getResources().getDimensionPixelSize(
						R.dimen.padding_50),
				0,
				activity.getResources().getDimensionPixelSize(
						R.dimen.padding_30), 0);
		// Child rows hide the arrow indicator that group rows use.
		holder.indicator.setVisibility(View.GONE);

		// The row whose url equals the activity's current url is drawn in #e13b29, and every other
		// row in #333333.
		if (!entity.getUrl().equals(activity.url)) {
			holder.title.setTextColor(Color.parseColor("#333333"));
		} else {
			holder.title.setTextColor(Color.parseColor("#e13b29"));
		}

		// A new listener is attached on every bind, so a recycled row always plays the entity it
		// currently shows.
		holder.clickArea.setOnClickListener(new EntityClickListener(this, entity));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_view, null);
			holder = new ChildViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		VideoEntity entity = activity.entities.get(groupPosition);
		holder.title.setText(entity.getName().trim());
		holder.title.setPadding(
				activity.getResources().getDimensionPixelSize(
						R.dimen.padding_30),
				0,
				activity.getResources().getDimensionPixelSize(
						R.dimen.padding_30), 0);
		// The arrow image follows the expansion state, and the listener captures that same state
		// so that a tap toggles it.
		if (isExpanded) {
			holder.indicator.setImageResource(R.drawable.right_arrow_expand);
		} else {
			holder.indicator.setImageResource(R.drawable.right_arrow_collapse);
		}

		holder.clickArea.setOnClickListener(new GroupToggleListener(this,
				isExpanded, groupPosition));
		return convertView;
	}
}
