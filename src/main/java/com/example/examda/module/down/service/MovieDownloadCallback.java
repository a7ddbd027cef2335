package com.example.examda.module.down.service;

import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.DownloadMovieItem;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;

/**
 * Progress of one queued video: kept in the item and its queue row; the end goes to the service.
 */
class MovieDownloadCallback extends AjaxCallBack<File> {
	final DownloadService service;
	private final DownloadMovieItem item;

	MovieDownloadCallback(DownloadService service, DownloadMovieItem item) {
		this.service = service;
		this.item = item;
	}

	@Override
	public void onLoading(long count, long current) {
		item.setProgressCount(count);
		item.setCurrentProgress(current);
		// Whole percent: 512 of 2048 gives "25%". A zero total gives "0%".
		item.setPercentage(count > 0 ? 100L * current / count + "%" : "0%");
		// Each report is also written to the queue row, so the stored progress follows the
		// download.
		OfflineDbHelper.getInstance(service).updateDownloadItem(item);
	}

	@Override
	public void onSuccess(File file) {
		service.onFinished(item);
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		t.printStackTrace();
		service.onFailed(item);
	}
}
