/*
 * Handles taps on a lesson that is downloading or already downloaded by asking for confirmation.
 * The dialog offers to cancel the download when isDowning is true and to delete offline data
 * otherwise. Confirm hands the lesson and group index to DownloadConfirmListener2; cancel has no
 * listener.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.view.dialog.DialogHelper;

class DownloadClickListener implements View.OnClickListener
{

	private final CourseDetail detail;
	private final int position;
	final ChapterExpandableAdapter adapter;

	DownloadClickListener(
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

		DialogHelper.showTwoButtonResDefault(adapter.context,
				R.string.common_dialog_title, adapter.activity.getString(detail
						.isDowning() ? R.string.msg_cancel_download
						: R.string.msg_delete_offline_data),
				R.string.btn_confirm, R.string.btn_cancel,
				new DownloadConfirmListener2(this,detail,position),
				null);

	}
}
