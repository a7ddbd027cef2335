/*
 * On click, resumes one download: the row's button switches to the pause icon, the item gets state
 * 3 and is put into DownloadManager, and DownloadService is started with servicetype 3, the same
 * steps as StartDownloadListener.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

class RestartDownloadListener implements View.OnClickListener { 
	final DownloadAdapter adapter; 
	private final DownloadViewHolder holder;
	private final DownloadMovieItem item;

	RestartDownloadListener(DownloadAdapter adapter, DownloadViewHolder holder, DownloadMovieItem item) { 
		this.adapter = adapter; 
		this.holder = holder;
		this.item = item;
	} 
	
	@Override
	public void onClick(View view) {
		Intent restartDL = new Intent(adapter.context, DownloadService.class);
		holder.actionButton.setText("");
		holder.actionButton.setBackgroundResource(R.drawable.consult_pause);
		item.setDownloadState(3);
		restartDL.putExtra("servicetype", 3);
		DownloadManager.getInstance().addItem(item);
		// startService runs last, after the manager holds the updated item.
		adapter.context.startService(restartDL);
	}
	
}
