/*
 * Calls the adapter's startDownload for the stored lesson and group index whenever a message is
 * dispatched. DownloadConfirmListener2 sends one 1000 ms after its confirm action.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.module.review.entitys.CourseDetail;

class DelayedRefreshHandler extends Handler
{

	private final CourseDetail detail;
	private final int position;
	final DownloadConfirmListener2 parent;

	DelayedRefreshHandler(
			DownloadConfirmListener2 parent,
			CourseDetail detail, int position)
	{
		this.parent = parent;
		this.detail = detail;
		this.position = position;
	}

	@Override
	public void dispatchMessage(Message msg)
	{
		parent.parent.adapter.startDownload(detail,position);
		super.dispatchMessage(msg);
	}
}
