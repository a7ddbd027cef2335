/*
 * Starts a download for a lesson row unless it is already downloading or downloaded. The check is
 * repeated here because startDownload sets downing before the row is rebound, so a second tap does
 * nothing.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.module.review.entitys.CourseDetail;

class StartDownloadListener implements View.OnClickListener
{

	private final CourseDetail detail;
	private final int position;
	final ChapterExpandableAdapter adapter;

	StartDownloadListener(
			ChapterExpandableAdapter adapter,
			CourseDetail detail, int position)
	{
		this.adapter = adapter;
		this.detail = detail;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		if (detail.isDowning()||detail.isDownOk())
		{
		}else {
			adapter.startDownload(detail, position);
		}
		
	}
}
