/*
 * Backs the two-level cached-lesson list. Chapters are ClassGroup rows, and each chapter's lessons
 * are DownloadEntity rows found in childrenByGroup by chapter id. reload fills both from the
 * offline database and expands every chapter. The row binders then draw either checkboxes or
 * arrows, depending on the activity's editMode, and attach the listeners that change tick flags.
 * Those listeners share the adapter's lists and call back into the activity to refresh its
 * buttons. Every lookup expects childrenByGroup to hold an entry for each chapter id in groups.
 */
package com.example.examda.module.down.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.ClassGroup;
import com.example.examda.module.down.entitys.DownloadEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
class ExpandableCacheAdapter extends BaseExpandableListAdapter {

	final D02_TowOfflineCachingActivity activity;
	/**
	 * 保存数据
	 */
	List<ClassGroup> groups;
	/**
	 * 保存在Map中的数据
	 */
	Map<String, List<DownloadEntity>> childrenByGroup;
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 构造方法
	 */
	public ExpandableCacheAdapter(D02_TowOfflineCachingActivity activity,
			Context context) {
		this.activity = activity;
		// The context is cast to Activity when rows are inflated, so it has to be an Activity.
		this.context = context;
		this.groups = new ArrayList<ClassGroup>();
		this.childrenByGroup = new HashMap<String, List<DownloadEntity>>();
	}

	/**
	 * 是否有未选中子条目
	 */
	public boolean hasUncheckedChildren() {
		// Returns true at the first unticked lesson; an empty tree, or one where every lesson is
		// ticked, gives false.
		for (ClassGroup group : groups) {
			for (DownloadEntity child : childrenByGroup.get(group.getChapterId())) {
				if (!child.isChecked()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 删除选中的章节及子条目
	 */
	public void saveSelected() {
		// A ticked chapter is removed as a whole by its class, teacher and chapter ids, and its
		// lessons are not visited. In an unticked chapter, each ticked lesson is removed on its
		// own. Only the database changes here; the in-memory lists keep their entries until the
		// caller refreshes.
		for (ClassGroup group : groups) {
			if (group.isChecked()) {//循环删除章节以及数据
				OfflineDbHelper.getInstance(context).deleteOfflineChapter(
						group.getClassId(), group.getTeacherId(), group.getChapterId());
			} else {
				for (DownloadEntity child : childrenByGroup.get(group.getChapterId())) {
					if (child.isChecked()) {//循环删除子条目数据
						OfflineDbHelper.getInstance(context).deleteOfflineDetail(
								child.getClassId(), child.getTeacherId(),
								child.getChapterId(), child.getId());
					}
				}
			}
		}
	}

	/**
	 * 是否有被选中的子条目
	 */
	public boolean hasCheckedChildren() {
		for (ClassGroup group : groups) {
			for (DownloadEntity child : childrenByGroup.get(group.getChapterId())) {
				if (child.isChecked()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 是否全部选中
	 * @param groupId
	 */
	public boolean isGroupAllChecked(String groupId) {
		// Starts at true and scans every lesson without stopping early, so a chapter with no
		// lessons counts as fully ticked.
		boolean result = true;
		List<DownloadEntity> children = childrenByGroup.get(groupId);
		for (DownloadEntity dc : children) {
			if (!dc.isChecked()) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * 设置全部条目的选中状态
	 * 
	 * @param isChecked
	 */
	public void setAllChecked(boolean isChecked) {
		for (ClassGroup group : groups) {
			group.setChecked(isChecked);
			for (DownloadEntity child : childrenByGroup.get(group.getChapterId())) {
				child.setChecked(isChecked);
			}
		}
		activity.updateButtons();
		this.notifyDataSetChanged();
	}

	/**
	 * 重新加载数据
	 */
	public void reload() {
		// Replaces groups with the chapters for the myClassId and teacherId extras of the
		// activity's intent. childrenByGroup is updated one chapter at a time rather than rebuilt.
		activity.showLoading();
		this.groups = OfflineDbHelper.getInstance(context).getOfflineChapters(
				activity.getIntent().getStringExtra("myClassId"),
				activity.getIntent().getStringExtra("teacherId"));
		// With no chapters, the error view is shown, the toolbar is hidden and the activity
		// finishes; otherwise each chapter's lessons are loaded into childrenByGroup.
		if (groups.size() == 0) {
			activity.showError(R.drawable.bg_kecheng_down_datafeedback, activity.getString(R.string.expandable_cache_adapter_error));
			activity.findViewById(R.id.linearToolBar).setVisibility(View.INVISIBLE);
			activity.finish();
		} else {
			activity.showContent();
			activity.findViewById(R.id.linearToolBar).setVisibility(View.VISIBLE);
			for (ClassGroup group : groups) {
				List<DownloadEntity> children = OfflineDbHelper
						.getInstance(context).getOfflineDetailsByChapter(group.getChapterId());
				childrenByGroup.put(group.getChapterId(), children);
			}
		}
		// Expands every chapter after loading so all lessons are visible; with zero groups this
		// loop does nothing.
		for (int i = 0; i < groups.size(); i++) {
			activity.expandableList.expandGroup(i);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childrenByGroup.get(groups.get(groupPosition).getChapterId())
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childrenByGroup.get(groups.get(groupPosition).getChapterId()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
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
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder childViewholder;
		// A recycled row carries its holder in the tag, so views are looked up only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.expandable_cache_adapter_item_2, null);
			childViewholder = new ChildViewHolder(this, convertView);
			convertView.setTag(childViewholder);
		} else {
			childViewholder = (ChildViewHolder) convertView.getTag();
		}
		DownloadEntity child = childrenByGroup.get(
				groups.get(groupPosition).getChapterId()).get(childPosition);
		// Edit mode shows the checkbox, synced to the entity, and hides the arrow; normal mode
		// does the reverse.
		if (activity.editMode) {
			childViewholder.checkBox.setChecked(child.isChecked());
			childViewholder.checkBox.setVisibility(View.VISIBLE);
			childViewholder.arrowIcon.setVisibility(View.GONE);
		} else {
			childViewholder.checkBox.setVisibility(View.GONE);
			childViewholder.arrowIcon.setVisibility(View.VISIBLE);
		}
		// New listeners are attached on every bind because a recycled row may now show a different
		// lesson, and each listener holds its own entity and group position.
		childViewholder.checkBox
				.setOnTouchListener(new ChildCheckTouchListener(this,
						childViewholder, child, groupPosition));
		// Titles are numbered chapter.lesson starting from 1, e.g. group 0, child 2 gives "1.3 "
		// before the lesson title.
		childViewholder.titleText
				.setText(String.valueOf(groupPosition + 1) + "."
						+ (childPosition + 1) + " "
						+ child.getTitle());

		childViewholder.container.setOnClickListener(new ChildClickListener(
				this, childViewholder, child, groupPosition));
		return convertView;
	}	
	
	/**
	 * 设置某组下所有子条目的选中状态
	 * @param groupId
	 * @param isChecked
	 */
	public void setGroupChecked(String groupId, boolean isChecked) {
		// Changes only the lessons; both listeners that call this set the chapter's own flag
		// first.
		List<DownloadEntity> children = childrenByGroup.get(groupId);
		for (DownloadEntity child : children) {
			child.setChecked(isChecked);
		}
		activity.updateButtons();
		this.notifyDataSetChanged();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder groupViewholder;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.expandable_cache_adapter_item, null);
			groupViewholder = new GroupViewHolder(this, convertView);
			convertView.setTag(groupViewholder);
		} else {
			groupViewholder = (GroupViewHolder) convertView.getTag();
		}
		ClassGroup group = groups.get(groupPosition);
		if (activity.editMode) {
			groupViewholder.checkBox.setChecked(group.isChecked());
			groupViewholder.checkBox.setVisibility(View.VISIBLE);
			groupViewholder.arrowIcon.setVisibility(View.GONE);
		} else {
			groupViewholder.checkBox.setVisibility(View.GONE);
			groupViewholder.arrowIcon.setVisibility(View.VISIBLE);
		}
		groupViewholder.checkBox
				.setOnTouchListener(new GroupCheckTouchListener(this,
						groupViewholder, group, groupPosition));
		// The arrow points up for an expanded chapter and down for a collapsed one.
		if (isExpanded) {
			groupViewholder.arrowIcon.setImageResource(R.drawable.ico_arrow_up);
		} else {
			groupViewholder.arrowIcon
					.setImageResource(R.drawable.ico_arrow_down);
		}
		groupViewholder.titleText.setText(group.getChapterName());
		// The listener keeps this bind's isExpanded value and uses it to choose between toggling
		// ticks and expanding.
		groupViewholder.container.setOnClickListener(new GroupClickListener(
				this, isExpanded, groupViewholder, group, groupPosition));
		
		return convertView;
	}
}
