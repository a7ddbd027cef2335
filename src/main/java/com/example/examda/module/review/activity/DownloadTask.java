/*
 * Builds the list of course videos to download from every chapter in the activity's adapter and
 * hands it to DownloadService. It then opens the cache page and finishes the activity. Success and
 * failure both end in handleResult, so the page switch happens either way. onFinish dismisses the
 * activity's loading dialog.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.module.down.activity.D04_CachePublicActivity;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.review.entitys.CourseDetail;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加
 */
class DownloadTask extends NetworkCallback {
	private final DownloadHandler handler;
	/**
	 * When false, courses that are already downloading or downloaded are skipped.
	 */
	private final boolean includeDownloaded;

	DownloadTask(DownloadHandler handler, boolean includeDownloaded) {
		this.handler = handler;
        this.includeDownloaded = includeDownloaded;
	}

	@Override
	public void onFinish() {
		handler.activity.loadingDialog.dismiss();
	}

	@Override
	public void onFailure(Message msg) {
		onSuccess(msg);
	}
	
	@Override
	public void onSuccess(Message msg) {
		
		handleResult(msg);
	}
	
	@Override
	public void handleResult(Message msg) {
		handler.activity.startActivity(new Intent(handler.activity.hostActivity,D04_CachePublicActivity.class));
		handler.activity.finish();
	}

	@Override
	public Message doRequest() {
		
		String tag;
		String url;
		
		List<DownloadMovieItem> movies = new ArrayList<DownloadMovieItem>();
		
		for (CourseDetail chapter : handler.activity.adapter.getCourseList()) {
			for (CourseDetail course : chapter.getData()) {
				// && binds tighter than ||, so this reads as includeDownloaded || (not downloading
				// && not finished).
				if (includeDownloaded || !course.isDowning() && !course.isDownOk()) {
					// Reset for each course so that an unknown tab queues an empty url.
					url = "";
					// tabIndex picks which of the course's three urls to use and which tag to
					// append to the order value. Any other index gives an empty url and no tag.
					switch (handler.activity.tabIndex) {
						case 0:
							url = course.getLiuchangUrl();
							tag = "&&1";
							break;
						case 1:
							url = course.getFreelistenUrl();
							tag = "&&0";
							break;
						case 2:
							url = course.getChaoqingUrl();
							tag = "&&2";
							break;
						default:
							tag = "";
							break;
					}
					movies.add(new DownloadMovieItem(course.getdCourseId(),course.getName(),
							chapter.getChapterName(), chapter.getId(),course.getMyClassId(),
							handler.activity.courseDetail.getMyClassName(),
							course.getTeacherId(),
							handler.activity.courseDetail.getTeacherName(), handler.activity.courseDetail.getYearTh(),
							course.getOrders() + tag, 4,url));
				}
			}
		}
		
		DownloadService.startDownloads(handler.activity.hostActivity, movies);
		
		// An empty Message is returned, and handleResult ignores its contents.
		return new Message();
	}
}
