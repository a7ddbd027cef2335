/*
 * Carries out the confirmed action for one lesson. A running download is found in the queue by the
 * same joined-id key the adapter uses, marked selected and handed to DownloadService with
 * servicetype 8. A finished download has its offline record deleted by its four ids. In both cases
 * a DelayedRefreshHandler message is posted for one second later.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.entitys.CourseDetail;

import java.util.List;

class DownloadConfirmListener2 implements View.OnClickListener
{

	private final CourseDetail detail;
	private final int position;
	final DownloadClickListener parent;

	DownloadConfirmListener2(
			DownloadClickListener parent,
			CourseDetail detail, int position)
	{
		this.parent = parent;
		this.detail = detail;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		if (detail.isDowning())
		{
			List<DownloadMovieItem> downloadList = null;
        	// Uses the same source as setCourseList: the DownloadManager queue, or, when that is
        	// null or empty, the stored items read after starting the service with servicetype 10.
        	if (DownloadManager.getInstance().getDownloadList()!= null && DownloadManager.getInstance().getDownloadList().size()>0)
			{
				downloadList = DownloadManager.getInstance().getDownloadList();
			}else {
	        	Intent intent = new Intent(this.parent.adapter.activity.hostActivity, DownloadService.class);
	        	intent.putExtra("servicetype", 10);
	        	this.parent.adapter.activity.startService(intent);
	        	OfflineDbHelper helper = OfflineDbHelper.getInstance(this.parent.adapter.activity.hostActivity);
	        	downloadList = helper.getDownloadItems();
			}
			for (DownloadMovieItem item : downloadList)
			{
				// Every matching item is selected, and each match sends its own service start; no
				// match sends nothing.
				if (item.getString().equals(detail.getMyClassId()+detail.getTeacherId()+this.parent.adapter.courseList.get(position).getId()+detail.getdCourseId()+"new233"))
				{
					item.setSelected(true);
				
					Intent intent = new Intent(this.parent.adapter.context, DownloadService.class);
					intent.putExtra("servicetype", 8);
					this.parent.adapter.context.startService(intent);
				}
			}
		}else
		{
			OfflineDbHelper.getInstance(this.parent.adapter.context).deleteOfflineDetail(detail.getMyClassId(), detail.getTeacherId(), this.parent.adapter.courseList.get(position).getId(), detail.getdCourseId());
		}

		new DelayedRefreshHandler(this,detail,position).sendEmptyMessageDelayed(1, 1000);//延时一秒刷新

	}
}
