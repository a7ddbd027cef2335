/*
 * Builds an expandable list of chapters from ChapterEntity objects: groups are the top-level
 * entities, and each group's children come from its getChildren() list. Group and child rows are
 * inflated from the same row layout and recycled through a ChapterViewHolder kept in the view's
 * tag. Binding a row attaches new click listeners that hold this adapter and the bound entity, so
 * clicks can reach the owning activity. After any data change this adapter and the activity's
 * listAdapter are both notified, so listAdapter must be set before setData or appendData runs.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习 adapter
 * 
 */
class ChapterAdapter extends BaseExpandableListAdapter {
	/** 当前Activity */
	final VA04_VipSubjectListActivity activity;
	/**
	 * Starts empty so the count methods return 0 before any data arrives; setData keeps the
	 * caller's list reference rather than copying it.
	 */
	private List<ChapterEntity> groups = new ArrayList<ChapterEntity>();

	public ChapterAdapter(VA04_VipSubjectListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Swaps in the whole list and refreshes both adapters; getGroupCount treats a null list as
	 * having no groups.
	 */
	public void setData(List<ChapterEntity> list) {
		this.groups = list;
		notifyDataSetChanged();
		activity.listAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds to the end of the list last passed to setData, in place, so that list must support
	 * addAll.
	 */
	public void appendData(List<ChapterEntity> moreList) {
		groups.addAll(moreList);
		notifyDataSetChanged();
		activity.listAdapter.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Unlike getChildrenCount there are no null checks here, so positions must come from this
		// adapter's own counts.
		return groups.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Positions serve as ids, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChapterViewHolder holder = null;
		// Child rows use the same layout as group rows; a recycled view already carries its holder
		// in its tag.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.na09_list_child_item, null);

			holder = new ChapterViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) convertView.getTag();
		}

		final ChapterEntity item = groups.get(groupPosition).getChildren()
				.get(childPosition);
		// Child rows get a white background and no dividers, and their buttons act on this one
		// child chapter.
		if (item != null) {
			convertView.setBackgroundColor(activity.getResources().getColor(R.color.white));
			holder.nameView.setText(item.getChapterName());
			holder.countView.setText(activity.getString(R.string.qsm) + ":" + item.getExamCount());
			// 子项不显示分隔线
			holder.bottomDividerView.setVisibility(View.GONE);
			holder.topDividerView.setVisibility(View.GONE);

			// Listeners are rebuilt on every bind so a recycled row never keeps the entity it
			// showed before.
			holder.clearButton.setOnClickListener(new ChapterClearClickListener(this, item));
			holder.practiceButton.setOnClickListener(new ChapterPidClickListener(this, item));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null list, null group or null children list all give 0, so that group shows with no
		// children.
		if (groups != null && groups.get(groupPosition) != null
				&& groups.get(groupPosition).getChildren() != null) {
			return groups.get(groupPosition).getChildren().size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups != null ? groups.get(groupPosition) : null;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, ViewGroup parent) {
		ChapterViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.na09_list_child_item, null);

			holder = new ChapterViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) convertView.getTag();
		}
		final ChapterEntity item = groups.get(groupPosition);
		if (item != null) {
			convertView.setBackgroundColor(android.R.color.white);
			// Group rows hide both side marks, whatever the layout defines for them.
			holder.leftMarkView.setVisibility(View.INVISIBLE);
			holder.rightMarkView.setVisibility(View.INVISIBLE);

			if (isExpanded) {
				holder.arrowView.setImageResource(R.drawable.na_icon_jiantou_top);
			} else {
				holder.arrowView.setImageResource(R.drawable.na_icon_jiantou_bottom);
			}
			holder.nameView.setText(item.getChapterName());

			holder.countView.setText(activity.getString(R.string.qsm) + ":" + item.getExamCount());
			
			// With 3 groups, group 0 hides its top divider and groups 1 and 2 show it; the bottom
			// divider shows on an expanded group or on the last one (group 2).
			holder.topDividerView.setVisibility(groupPosition == 0 ? View.GONE: View.VISIBLE);
			holder.bottomDividerView.setVisibility(
					(isExpanded || groupPosition == groups.size() - 1) ? View.VISIBLE : View.GONE);

			// The whole row toggles using the expansion state captured at this bind; the notify
			// after the toggle rebinds the row, so the next click sees the new state.
			holder.rowView.setOnClickListener(
					new ChapterGroupToggleClickListener(this, isExpanded, groupPosition));
			// Group buttons use the clear-all and continue-practice listeners, while child rows
			// use the single-chapter clear and pid-based listeners.
			holder.clearButton.setOnClickListener(new ChapterClearAllClickListener(this, item));
			holder.practiceButton.setOnClickListener(new ChapterPracticeClickListener(this, item));
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
