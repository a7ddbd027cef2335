/*
 * Reads the download manager's current list and pushes it into the adapter, skipping a null list.
 * It then reposts itself on the activity's handler 300 ms later, so a single post starts a refresh
 * that keeps repeating.
 */
package com.example.examda.module.down.activity;

import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;

import java.util.List;

/**
 * 下载轮询任务
 */
class DownloadPollTask implements Runnable {
	
	final D03_DownloadActivity activity;

	DownloadPollTask(D03_DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		List<DownloadMovieItem> downloading=DownloadManager.getInstance().getDownloadList();
		
		if(downloading!=null){
			activity.adapter.updateItems(downloading);
		}
		activity.handler.postDelayed(this, 300);
	}

}
