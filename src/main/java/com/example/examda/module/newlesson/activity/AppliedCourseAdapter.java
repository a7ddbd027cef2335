/*
 * Backs a pinned-header expandable list of a user's applied courses. Each group is a UserCourse
 * whose getMyClassList holds the child courses. getChildView picks a row's status views or relearn
 * button from its expiry, xieyi id and relearn code, then gives the row four click listeners built
 * with this adapter and the row's course. Those listeners reach the activity through the adapter's
 * activity field. getGroupView expands every group it draws, and the header methods tell the
 * pinned header which state to use. setCourses swaps in a new list and refreshes.
 */
package com.example.examda.module.newlesson.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.entitys.UserCourse;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

class AppliedCourseAdapter extends BaseExpandableListAdapter implements
		HeaderAdapter {
	private Context context;
	/**
	 * Starts as an empty list, so every count is 0 before setCourses; setCourses keeps the
	 * caller's list itself rather than a copy.
	 */
	private List<UserCourse> courses;
	/**
	 * Gives access to the list view, resources and hostActivity, both here and in the listeners
	 * created per row.
	 */
	final NL05_AppliedCourseActivity activity;

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return courses.get(groupPosition).getMyClassList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions inside their own group, so the same id appears in every group.
		return childPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return courses.get(groupPosition).getMyClassList().size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// A view is inflated and given a holder only when nothing is recycled; a recycled view
		// reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.applied_course_adapter_item_2, null);
			holder = new ChildViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Only the last child of the last group shows the bottom divider; with groups of 2 and 3
		// children, only position (1, 2) shows it.
		if (groupPosition == courses.size() - 1
				&& childPosition == courses.get(groupPosition)
						.getMyClassList().size() - 1) {
			holder.lastDivider.setVisibility(View.VISIBLE);
		} else {
			holder.lastDivider.setVisibility(View.GONE);
		}
		final UserCourse course = courses.get(groupPosition).getMyClassList()
				.get(childPosition);
		// A null, empty, "0" or "null" new class id all count as having no newer class;
		// CourseItemClickListener gets the same flag.
		boolean isNewMyClassIdNull = course.getNewMyClassId() == null
				|| course.getNewMyClassId().equals("")
				|| course.getNewMyClassId().equals("0")
				|| course.getNewMyClassId().equals("null");
		// The update icon shows only for a course whose zhuHeTf is not 1 and that has a real new
		// class id.
		if(course.getZhuHeTf() != 1 && !isNewMyClassIdNull) {
			holder.statusIcon.setVisibility(View.VISIBLE);
		} else {
			holder.statusIcon.setVisibility(View.GONE);
		}
		ImageLoader.displayImage(course.getCoverpic(),
				holder.coverImage, R.drawable.imformation_moren_advertisement);
		holder.nameText.setText(course.getMyClassName());
		holder.endDateText.setText(course.getEndDateTime());
		holder.progressBar.setProgress(course.getProgress());
		// For a course that has not expired, xieyi id 0 shows only the second status view, 1 shows
		// only the third, and any other value shows the first and third; the relearn button is
		// hidden.
		if (course.getIsExpire() == 0) {
			switch (course.getXieyiId()) {
			case 0:
				holder.firstStatusView.setVisibility(View.GONE);
				holder.secondStatusView.setVisibility(View.VISIBLE);
				holder.thirdStatusView.setVisibility(View.GONE);
				break;

			case 1:
				holder.firstStatusView.setVisibility(View.GONE);
				holder.secondStatusView.setVisibility(View.GONE);
				holder.thirdStatusView.setVisibility(View.VISIBLE);
				break;
			default:
				holder.thirdStatusView.setVisibility(View.VISIBLE);
				holder.firstStatusView.setVisibility(View.VISIBLE);
				holder.secondStatusView.setVisibility(View.GONE);
				break;
			}
			holder.relearnButton.setVisibility(View.GONE);
		} else {
			holder.relearnButton.setVisibility(View.VISIBLE);
			holder.thirdStatusView.setVisibility(View.GONE);
			holder.firstStatusView.setVisibility(View.GONE);
			holder.secondStatusView.setVisibility(View.GONE);
			switch (course.getRelearn()) {
			case 1:
				holder.relearnButton.setText(R.string.applied_course_adapter_text_2);
				holder.relearnButton.setTextColor(activity.getResources()
						.getColor(R.color.common_color_2));
				holder.relearnButton
						.setBackgroundResource(R.drawable.radius_redeb_thickstroke_btn);
				break;
			case 2:
				holder.relearnButton.setText(R.string.applied_course_adapter_text_3);
				holder.relearnButton.setTextColor(activity.getResources()
						.getColor(R.color.title_button_text_white));
				holder.relearnButton
						.setBackgroundResource(R.drawable.radius_white_gray_stroke_btn);
				break;
			case 3:
				holder.relearnButton.setText(R.string.applied_course_adapter_text_5);
				holder.relearnButton.setTextColor(activity.getResources()
						.getColor(R.color.title_button_text_white));
				holder.relearnButton
						.setBackgroundResource(R.drawable.radius_white_gray_stroke_btn);
				break;
			case 4:
			case 5:
				holder.relearnButton.setText(R.string.applied_course_adapter_text_4);
				holder.relearnButton.setTextColor(activity.getResources()
						.getColor(R.color.title_button_text_white));
				holder.relearnButton
						.setBackgroundResource(R.drawable.radius_white_gray_stroke_btn);
				break;
			default:
				holder.relearnButton.setText(R.string.applied_course_adapter_text);
				holder.relearnButton.setTextColor(activity.getResources()
						.getColor(R.color.title_button_text_white));
				holder.relearnButton
						.setBackgroundResource(R.drawable.radius_white_gray_stroke_btn);
				break;
			}
		}
		// Listeners are set on every bind because recycled views still hold listeners for their
		// previous course; each listener checks the course state again when clicked.
		holder.relearnButton
				.setOnClickListener(new RelearnClickListener(this, course));
		holder.firstStatusView
				.setOnClickListener(new ProtocolClickListener(this, course));
		holder.secondStatusView
				.setOnClickListener(new SignProtocolClickListener(this, course));
		holder.itemLayout.setOnClickListener(new CourseItemClickListener(this,
				course, isNewMyClassIdNull));

		return convertView;
	}

	@Override
	public int getGroupCount() {
		return courses.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return courses.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.applied_course_adapter_item, null);
			holder = new GroupViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		final UserCourse group = courses.get(groupPosition);
		// Each group is expanded whenever its view is drawn, so the groups stay open.
		activity.listView.expandGroup(groupPosition);
		holder.titleText.setText(group.getClassName());
		// The do-nothing listener makes the title area clickable, so taps on it are handled there
		// and have no effect.
		holder.clickArea.setOnClickListener(new EmptyClickListener(this));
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
		// The pinned header shows the class name of the group at the given position.
		final UserCourse group = courses.get(groupPosition);
		((TextView) header.findViewById(R.id.item_class_title_text_view))
				.setText(group.getClassName());

	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {

	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		// Group click status is never tracked; the setter above ignores its input.
		return 0;
	}

	public AppliedCourseAdapter(NL05_AppliedCourseActivity activity,
			Context context) {
		super();
		this.activity = activity;
		this.context = context;
		courses = new ArrayList<UserCourse>();
	}

	public void setCourses(List<UserCourse> courses) {
		this.courses = courses;
		// Tells the list to call the count and view methods again with the new list.
		notifyDataSetChanged();
	}
}
