/*
 * Backs a two-level list of chapters and their lessons, with a download status for each lesson,
 * shown in the pinned-header expandable list owned by R18_DlgTriggerEditActivity. setCourseList
 * takes the chapters and marks each lesson as downloading or downloaded. It does this by matching
 * a key built from class, teacher, chapter and course ids against the live download queue and the
 * offline records, then expands every group. getChildView picks a status icon and a click listener
 * per lesson: finished or running rows open the cancel/delete dialog, and other rows call
 * startDownload, which reads the activity's tabIndex to choose the video url. Row views are reused
 * through holder objects kept in each view's tag.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.DownloadEntity;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
class ChapterExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter
{
	/**
	 * Must be an Activity, because getChildView and getGroupView cast it to get the layout
	 * inflater.
	 */
	Context context;
	List<CourseDetail> courseList;
	final R18_DlgTriggerEditActivity activity;

	public ChapterExpandableAdapter(R18_DlgTriggerEditActivity activity,Context context)
	{
		this.activity = activity;
		this.context = context;
		// Starts empty, so the count methods return 0 before setCourseList is called.
		courseList = new ArrayList<CourseDetail>();
	}
	
	public void setCourseList(List<CourseDetail> courseList)
	{
		// The list is kept as given, and every group's getData() must be non-null or the loop
		// below throws.
		this.courseList = courseList;
		
		// Prefers the DownloadManager queue. When that is null or empty, it starts DownloadService
		// with servicetype 10 and reads the queued items from OfflineDbHelper instead.
		List<DownloadMovieItem> downloadList = null;
    	if (DownloadManager.getInstance().getDownloadList()!= null && DownloadManager.getInstance().getDownloadList().size()>0)
		{
			downloadList = DownloadManager.getInstance().getDownloadList();
		}else {
        	Intent intent = new Intent(this.activity.hostActivity, DownloadService.class);
        	intent.putExtra("servicetype", 10);
        	this.activity.startService(intent);
        	OfflineDbHelper helper = OfflineDbHelper.getInstance(this.activity.hostActivity);
        	downloadList = helper.getDownloadItems();
		}
		
		// Finished downloads come from the offline records. The two lists feed the downOk and
		// downing flags separately.
		List<DownloadEntity> offlineDetailList = OfflineDbHelper.getInstance(context).getOfflineDetails();
		
		for (CourseDetail detail1 : this.courseList)
		{
			List<CourseDetail> courseDetailList = detail1.getData();
			for (CourseDetail detail2 : courseDetailList)
			{
				// The chapter part of the key is the group's getId(), so the same lesson under
				// another chapter gets a different key. downOn is cleared for every lesson.
				detail2.setDownOk(isDownloaded(offlineDetailList,detail2.getMyClassId(),detail2.getTeacherId(),detail1.getId(),detail2.getdCourseId()));
				detail2.setDowning(containsDownloadItem(downloadList,detail2.getMyClassId(),detail2.getTeacherId(),detail1.getId(),detail2.getdCourseId()));
				detail2.setDownOn(false);
			}
		}
		
		// Every group index from 0 to size-1 is expanded after the change is posted.
		notifyDataSetChanged();
		
		for (int i = 0; i < this.courseList.size(); i++)
		{
			this.activity.listView.expandGroup(i);
		}
	}
	
	private boolean containsDownloadItem(List<DownloadMovieItem> downloadItems,String myClassId,String teacherId,String cId,String courseId)
	{
		boolean result = false;
		for (DownloadMovieItem str : downloadItems)
		{
			// Matches when getString() equals the ids joined with no separator plus the fixed
			// suffix; for example, ids 7, 3, 12 and 40 give "731240" followed by the suffix. The
			// loop stops at the first match, and an empty list gives false.
			if (str.getString().equals(myClassId+teacherId+cId+courseId+"new233"))
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	
	private boolean isDownloaded(List<DownloadEntity> downloadEntities,String myClassId,String teacherId,String cId,String courseId)
	{
		boolean result = false;
		for (DownloadEntity entity : downloadEntities)
		{
			// Rebuilds the same key from each record's class, teacher, chapter and course ids, so
			// a record counts only if all four parts join to the same string.
			if ((entity.getMyClassId()+entity.getTeacherId()+entity.getChapterId()+entity.getCourseId()+"new233").equals(myClassId+teacherId+cId+courseId+"new233"))
			{
				result = true;
				break;
			}
		}
		return result;
	}

	public List<CourseDetail> getCourseList() {
		return courseList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return courseList.get(groupPosition).getData()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions: the child index here and the group index in getGroupId, which
		// hasStableIds declares stable.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return courseList.get(groupPosition).getData().size();
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return courseList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return courseList.size();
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
			boolean isLastChild, View convertView, ViewGroup parent)
	{
		ChildViewHolder childHolder = null;
		if (convertView == null)
		{
			// Inflated with a null parent and cached in a ChildViewHolder through the tag, so a
			// reused view skips the lookups.
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.selectable_expandable_list_item, null);
			childHolder = new ChildViewHolder(this,convertView);
			convertView.setTag(childHolder);
		}else{
			childHolder = (ChildViewHolder) convertView.getTag();
		}
		CourseDetail detail = courseList.get(groupPosition).getData().get(childPosition);
		
		// Downloading wins over downloaded when both flags are set. The checkbox is hidden in both
		// branches.
		if (detail.isDowning() || detail.isDownOk())
		{
			childHolder.imageView.setVisibility(View.VISIBLE);
			childHolder.checkBox.setVisibility(View.GONE);
			if (detail.isDowning())
			{
				childHolder.imageView.setImageResource(R.drawable.icon_downloading);
			}else{
				childHolder.imageView.setImageResource(R.drawable.icon_download_complete);
			}
			childHolder.titleView.setTextColor(activity.getResources().getColor(R.color.textView_deep_blue));
			// Listeners are replaced on every bind because recycled rows still hold the previous
			// lesson's listener. The position passed is the group index.
			childHolder.container.setOnClickListener(new DownloadClickListener(this,detail,groupPosition));
		}else{
			// INVISIBLE keeps the icon's space in the layout, while GONE would remove it.
			childHolder.imageView.setVisibility(View.INVISIBLE);
			childHolder.checkBox.setVisibility(View.GONE);
			childHolder.titleView.setTextColor(activity.getResources().getColor(R.color.textView_blue));
			childHolder.container.setOnClickListener(new StartDownloadListener(this,detail,groupPosition));
		}
		// Numbering is 1-based: group 0, child 2 shows "1.3 " before the name.
		childHolder.titleView.setText((groupPosition+1)+"."+(childPosition+1)+" "+detail.getName());
		
		return convertView;
	}
	
	/**
	 * position is the group index, used for the chapter name and id stored in the download item.
	 */
	final void startDownload(CourseDetail detail,int position)
	{
		List<DownloadMovieItem> items = new ArrayList<DownloadMovieItem>();
		String suffix = "";
		String url = "";
		// tabIndex 0 takes getLiuchangUrl with suffix &&1, 1 takes getFreelistenUrl with &&0, and
		// 2 takes getChaoqingUrl with &&2. Any other value leaves both empty. The suffix is
		// appended to getOrders(), so orders 5 on tab 2 gives "5&&2".
		switch (activity.tabIndex)
		{
		case 0:
			url = detail.getLiuchangUrl();
			suffix = "&&1";
			break;
			
		case 1:
			url = detail.getFreelistenUrl();
			suffix = "&&0";
			break;
			
		case 2:
			url = detail.getChaoqingUrl();
			suffix = "&&2";
			break;
		}
		DownloadMovieItem item = new DownloadMovieItem(detail.getdCourseId(), detail.getName(), courseList.get(position).getChapterName(),
				courseList.get(position).getId(), detail.getMyClassId(), activity.courseDetail.getMyClassName(), detail.getTeacherId(),
				activity.courseDetail.getTeacherName(), activity.courseDetail.getYearTh(), detail.getOrders()+suffix, 4, url);
		items.add(item);
		DownloadService.startDownloads(this.activity.hostActivity, items);
		// Set locally, so the next bind shows the downloading icon and StartDownloadListener
		// ignores further taps without re-reading the queue.
		detail.setDowning(true);
		
		ToastUtil.showToastById(context, R.string.msg_start_download_tips);
		notifyDataSetChanged();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{
		GroupViewHolder groupViewHolder = null;
		if (convertView == null)
		{
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.selectable_expandable_list_group, null);
			groupViewHolder = new GroupViewHolder(this,convertView);
			convertView.setTag(groupViewHolder);
		}else{
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		CourseDetail detail = courseList.get(groupPosition);
		// The arrow points up for an expanded group and down for a collapsed one.
		if (isExpanded)
		{
			groupViewHolder.imageView.setImageResource(R.drawable.icon_gray_arrow_top);
		}else {
			groupViewHolder.imageView.setImageResource(R.drawable.icon_gray_arrow_bottom);
		}
		
		groupViewHolder.checkBox.setVisibility(View.GONE);
		groupViewHolder.titleView.setText(detail.getChapterName());
		
		// The listener captures isExpanded at bind time, so a click toggles relative to the state
		// this row was last drawn with.
		groupViewHolder.container.setOnClickListener(new GroupToggleListener(this,isExpanded,groupPosition));
		return convertView;
	}
	
	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Returns 2 for a group's last child, 0 for a collapsed group's own row (childPosition
		// -1), and 1 otherwise. For an empty group, childCount-1 is -1, so its group row gets 2
		// before the collapsed check. With 3 children, childPosition 2 gives 2 and childPosition 1
		// gives 1.
		int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1)
        {
            return 2;
        }else if (childPosition == -1 && !this.activity.listView.isGroupExpanded(groupPosition)){
            return 0;
        }else {
        	return 1;
        }
	}

	@Override
	public void configureHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		// Always shows the up arrow and hides the checkbox; alpha is not used.
		String groupData = courseList.get(groupPosition).getChapterName();
		TextView textView = (TextView)header.findViewById(R.id.textView);
		textView.setText(groupData);
		
		ImageView imageView = (ImageView)header.findViewById(R.id.groupToggleView);
		imageView.setImageResource(R.drawable.icon_gray_arrow_top);
		
		CheckBox checkBox = (CheckBox)header.findViewById(R.id.checkBox);
		checkBox.setVisibility(View.GONE);
		
	}

	/**
	 * Click status is not stored, and getGroupClickStatus reports 0 for every group.
	 */
	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		
		return 0;
	}
}
