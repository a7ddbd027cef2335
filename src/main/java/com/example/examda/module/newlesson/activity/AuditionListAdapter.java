/*
 * Backs the pinned-header expandable trial-lesson list, where each CourseInfo group holds its
 * lessons in getTryLearnList. Each child row is a horizontal scroll view holding a detail view as
 * wide as the screen and a remove panel two-sevenths as wide. Tapping the panel starts
 * AuditionRemoveClickListener, and tapping the detail starts LessonClickListener. Group rows and
 * header state work as in AppliedCourseAdapter. The groups list is package-visible so that
 * AuditionRemoveHandler can edit it in place after a delete.
 */
package com.example.examda.module.newlesson.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.CourseInfo;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 试听课程列表适配器
 */
@SuppressLint("ClickableViewAccessibility")
class AuditionListAdapter extends BaseExpandableListAdapter implements
		HeaderAdapter {
	final NL06_AuditionListActivity activity;
	private Context context;
	/**
	 * Edited directly by AuditionRemoveHandler, which then calls notifyDataSetChanged.
	 */
	List<CourseInfo> groups;

	public AuditionListAdapter(NL06_AuditionListActivity activity,
			Context context) {
		super();
		this.activity = activity;
		this.context = context;
		groups = new ArrayList<CourseInfo>();
	}

	public void setGroups(List<CourseInfo> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getTryLearnList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getTryLearnList().size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ExpandableHolder expandHolder;
		LessonDetailHolder detailHolder;
		// A new row gets the left and right items added in that order, so the content layout's
		// child 0 is the detail view and child 1 is the remove panel; only the left item gets a
		// LessonDetailHolder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.audition_list_adapter_item, parent, false);
			View leftItemView = LayoutInflater.from(context).inflate(
					R.layout.audition_list_adapter_left_item, parent, false);
			View rightItemView = LayoutInflater.from(context).inflate(
					R.layout.audition_list_adapter_right_item, parent, false);
			expandHolder = new ExpandableHolder(this);
			expandHolder.itemView = convertView
					.findViewById(R.id.item_new_center_last_divider);
			expandHolder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.adapter_expandable_scroll_view);
			expandHolder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.adapter_expandable_content_layout);
			expandHolder.contentLayout.addView(leftItemView);
			expandHolder.contentLayout.addView(rightItemView);
			detailHolder = new LessonDetailHolder(this, leftItemView);
			expandHolder.holder = detailHolder;
			convertView.setTag(expandHolder);
		} else {
			expandHolder = (ExpandableHolder) convertView.getTag();
			detailHolder = expandHolder.holder;
			// A recycled row is scrolled back to the start so that a row left open on its remove
			// panel does not show it for another lesson.
			expandHolder.scrollView.scrollTo(0, 0);
		}
		// Only the last lesson of the last group shows the bottom divider.
		if (groupPosition == groups.size() - 1
				&& childPosition == groups.get(groupPosition).getTryLearnList()
						.size() - 1) {
			expandHolder.itemView.setVisibility(View.VISIBLE);
		} else {
			expandHolder.itemView.setVisibility(View.GONE);
		}
		CourseInfo entity = groups.get(groupPosition).getTryLearnList()
				.get(childPosition);
		// The remove listener gets the group position and the lesson; the handler uses the
		// position to find the group and the lesson to remove from it.
		expandHolder.contentLayout.getChildAt(1).setOnClickListener(
				new AuditionRemoveClickListener(this, groupPosition, entity));
		detailHolder.itemView.setOnClickListener(new LessonClickListener(this,
				entity));
		ImageLoader.displayImage(entity.getCoverpic(),
				detailHolder.coverImage, R.drawable.imformation_moren_advertisement);
		detailHolder.titleText.setText(entity.getMyClassName());
		detailHolder.subtitleText.setText(activity.getString(
				R.string.audition_list_adapter_text, entity.getAllLearnCount() + ""));
		// INVISIBLE rather than GONE keeps the space of the book and exam markers, so the row
		// layout does not shift.
		if (entity.getIsSetBook() == 1) {
			detailHolder.buttonView.setVisibility(View.VISIBLE);
		} else {
			detailHolder.buttonView.setVisibility(View.INVISIBLE);
		}
		if (entity.getIsSetExam() == 1) {
			detailHolder.priceText.setVisibility(View.VISIBLE);
		} else {
			detailHolder.priceText.setVisibility(View.INVISIBLE);
		}
		// With a study count of 0 or less, the count and status texts are hidden and the tag uses
		// the selected color with text_2; otherwise the count and course number are shown and the
		// tag uses the hint color.
		if (entity.getStudyCount() <= 0) {
			detailHolder.countText.setVisibility(View.GONE);
			detailHolder.statusText.setVisibility(View.GONE);
			detailHolder.tagText.setTextColor(activity.getResources().getColor(
					R.color.common_text_selected));
			detailHolder.tagText.setText(R.string.audition_list_adapter_text_2);
		} else {
			detailHolder.countText.setVisibility(View.VISIBLE);
			detailHolder.statusText.setVisibility(View.VISIBLE);
			detailHolder.tagText.setTextColor(activity.getResources().getColor(
					R.color.common_text_hint));
			detailHolder.tagText.setText(R.string.audition_list_adapter_text_3);
			detailHolder.countText.setText(entity.getStudyCount() + "");
			detailHolder.statusText.setText(activity.getString(
					R.string.audition_list_adapter_text_4,
					entity.getCourseNum() + ""));
		}

		// Widths are set on every bind: the detail view is as wide as the screen and the remove
		// panel is 2/7 of it, using integer division; a 1080 px screen gives 1080 and 308.
		int itemWidth = new ScreenUtils().getScreenWidth(activity.hostActivity);
		expandHolder.contentLayout.getChildAt(0).getLayoutParams().width = itemWidth;
		expandHolder.contentLayout.getChildAt(1).getLayoutParams().width = itemWidth * 2
				/ 7;
		expandHolder.scrollView.setOnTouchListener(new ScrollSnapTouchListener(
				this));
		return convertView;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LessonHolder holder;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.applied_course_adapter_item, null);
			holder = new LessonHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LessonHolder) convertView.getTag();
		}
		CourseInfo group = groups.get(groupPosition);
		// Each group is expanded whenever it is drawn, so the groups stay open.
		activity.listView.expandGroup(groupPosition);
		holder.titleView.setText(group.getClassName());
		holder.itemView.setOnClickListener(new PlaceholderClickListener(this));
		return convertView;
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		final int childrenCount = getChildrenCount(groupPosition);
		if (childPosition == childrenCount - 1) {
			return 2;
		} else if (childPosition == -1
				&& !activity.listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		CourseInfo group = groups.get(groupPosition);
		((TextView) header.findViewById(R.id.item_class_title_text_view))
				.setText(group.getClassName());

	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {

	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		return 0;
	}
}
