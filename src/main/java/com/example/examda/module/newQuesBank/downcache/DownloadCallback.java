/*
 * Tracks one AudioDownload transfer and keeps the item, the database, the service's collections
 * and broadcast listeners in step. Progress changes only the in-memory item and broadcasts a
 * percentage. Success marks the item 6, persists it, drops it from the queues and refills slots.
 * Failure marks it 5, frees its slot and persists the state.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.Intent;
import android.os.SystemClock;

import com.example.examda.manager.AppManager;
import com.example.examda.module.newQuesBank.entitys.AudioDownload;

import java.io.File;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

class DownloadCallback extends AjaxCallBack<File> {
	final DownloadAudioService service;
	private final AudioDownload item;
	
	DownloadCallback(DownloadAudioService audioDownloadService, AudioDownload audioDownload) {
		service = audioDownloadService;
		item = audioDownload;
	}

	@Override
	public void onStart() {
		item.setDownloadState(2);
		// With an empty table the item is saved directly. Otherwise saveDownload is called for
		// each stored row with a different key, and it inserts only if no row has the item's
		// examId.
		List<AudioDownload> downloads = AudioDownloadDb.getInstance(service).queryAll();
		if (downloads != null && downloads.size() != 0) {
			downloads.get(downloads.size() - 1);
			for (int i = 0; i < downloads.size(); i++) {
				if (downloads.get(i) == null||!downloads.get(i).getString().equals(item.getString()))
					AudioDownloadDb.getInstance(service).saveDownload(item);
			}
		}
		else 
			AudioDownloadDb.getInstance(service).saveDownload(item); 			
	}

	@Override
	public void onLoading( long count, long current) {
		// 更新下载进度
		item.setProgressCount(count);
		item.setCurrentProgress(current);
		if (count != 0) {
			// Multiplying by 100L first keeps the fraction: count 2000 and current 500 give 25,
			// stored as "25%". A zero count skips the division and the broadcast.
			int percent = (int) (100L * current / count);
			item.setPercentage(percent + "%");
			Intent intent = new Intent();
			intent.setAction("com.example.examda.download.success");
			intent.putExtra("percent", percent);
			service.sendBroadcast(intent);
		} else {
			 item.setPercentage("0%");
		}
		item.setDownloadState(2);
	}

	@Override
	public void onSuccess( File file) {
		item.setDownloadState(6);
		// A false result means a row for the exam already exists, so that row is updated instead.
		if (!AudioDownloadDb.getInstance(service).saveDownload(item))
			AudioDownloadDb.getInstance(service).updateDownload(item);
		service.downloadQueue.remove(item);
		service.activeMap.remove(item.getString());
		DownloadQueue.getInstance().getDownloads().remove(item);
		service.fillDownloadSlots(null);
		AppManager.getInstance().sendMessageBroadcast(service.getApplicationContext(), 5);
		// 下载成功
		Intent intent = new Intent();
		intent.setAction("com.example.examda.download.success");
		intent.putExtra("examId", item.getExamId());
		intent.putExtra("paperId", item.getPaperId());
		service.sendBroadcast(intent);
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		item.setDownloadState(5);
		t.printStackTrace();
		service.activeMap.remove(item.getString());
		// This blocks the thread that delivers the callback for one second before the state is
		// persisted and broadcast.
		SystemClock.sleep(1000L);
		// 更新数据库记录
		AudioDownloadDb.getInstance(service).updateDownload(item);
		// 下载失败
		Intent intent = new Intent();
		intent.setAction("com.example.examda.download.failed");
		intent.putExtra("examId", item.getExamId());
		service.sendBroadcast(intent);
	}
}
