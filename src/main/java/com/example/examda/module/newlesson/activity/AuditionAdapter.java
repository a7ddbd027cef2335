/*
 * Binds the audition tab's expandable list: groups are the chapters passed to setChapters, and the
 * children of each are its getDatas() lessons. Row views are reused, and each child row gets a
 * fresh click listener bound to its lesson. Only a lesson whose free-listen flag is 1 opens
 * NVD01_VideoActivity; any other lesson shows a toast.
 */
package com.example.examda.module.newlesson.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newVideo.activity.NVD01_VideoActivity;
import com.example.examda.module.newlesson.entity.ClassDetail;
import com.example.examda.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapters of the audition tab with their lessons; a free lesson opens the player, any other one
 * only says that it is part of the paid course.
 */
class AuditionAdapter extends BaseExpandableListAdapter {
	final NL02_LessonAuditionActivity activity;
	private final Activity context;
	private List<ClassDetail> chapters = new ArrayList<ClassDetail>();

	AuditionAdapter(NL02_LessonAuditionActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	/** Shows the given chapters; null shows none. */
	void setChapters(List<ClassDetail> chapters) {
		// Null becomes an empty list, so the counts give 0 rather than failing. The list passed in
		// is kept as is, so later changes to it show after the next notify.
		this.chapters = chapters == null ? new ArrayList<ClassDetail>() : chapters;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return chapters.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Relies on every chapter's getDatas() being non-null.
		return chapters.get(groupPosition).getDatas().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return chapters.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return chapters.get(groupPosition).getDatas().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions; child ids repeat across groups, which matches hasStableIds
		// returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when there is no row to reuse; the title is set on every bind.
			convertView = context.getLayoutInflater().inflate(R.layout.nl_audition_group, parent, false);
		}
		((TextView) convertView.findViewById(R.id.audition_group_title)).setText(chapters.get(groupPosition).getChapterName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = context.getLayoutInflater().inflate(R.layout.nl_audition_child, parent, false);
		}
		// Final so the listener below captures this lesson. A new listener is set on each bind, so
		// a reused row never plays the lesson it showed before.
		final ClassDetail lesson = chapters.get(groupPosition).getDatas().get(childPosition);
		((TextView) convertView.findViewById(R.id.audition_child_title)).setText(lesson.getDetailName());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the value 1 counts as free.
				if (lesson.getFreelistenTf() != 1) {
					ToastUtil.showToastById(context, R.string.course_not_vip_charge);
					return;
				}
				Intent intent = new Intent(context, NVD01_VideoActivity.class);
				intent.putExtra("type", 2);
				// putExtra needs ClassDetail to be Serializable or Parcelable.
				intent.putExtra("data", lesson);
				// Needed if context is not an activity, since that would start outside a task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
