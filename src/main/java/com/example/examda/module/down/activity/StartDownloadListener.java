/*
 * On click, starts one download: the row button turns to the pause icon at once, without waiting
 * for the service, the item is set to state 3 and put into DownloadManager, and DownloadService is
 * then started with servicetype 3.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

/**
 * 下载监听
 */
class StartDownloadListener implements View.OnClickListener { 
	final DownloadAdapter adapter; 
	private final DownloadViewHolder holder;
	private final DownloadMovieItem item;

	StartDownloadListener(DownloadAdapter adapter, DownloadViewHolder holder, DownloadMovieItem item) { 
		this.adapter = adapter; 
		this.holder = holder;
		this.item = item;
	} 
	
	@Override
	public void onClick(View view) {
		Intent startDL = new Intent(adapter.context, DownloadService.class);
		holder.actionButton.setText("");
		holder.actionButton.setBackgroundResource(R.drawable.consult_pause);
		item.setDownloadState(3);
		startDL.putExtra("servicetype", 3);
		// Adding the item before startService means the manager already has it when the service
		// request goes out.
		DownloadManager.getInstance().addItem(item);
		adapter.context.startService(startDL);
	}
	
}
