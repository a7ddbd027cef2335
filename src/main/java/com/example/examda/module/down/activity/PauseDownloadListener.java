/*
 * On click, pauses one download: the row's button switches to the start icon, the item gets state
 * 4 and is put into DownloadManager, then DownloadService is started with servicetype 7.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

class PauseDownloadListener implements View.OnClickListener { 
	final DownloadAdapter adapter; 
	private final DownloadViewHolder holder;
	private final DownloadMovieItem item;

	PauseDownloadListener(DownloadAdapter adapter, DownloadViewHolder holder, DownloadMovieItem item) { 
		this.adapter = adapter; 
		this.holder = holder;
		this.item = item;
	} 
	
	@Override
	public void onClick(View view) {
		Intent pauseDL = new Intent(adapter.context, DownloadService.class);
		holder.actionButton.setText("");
		holder.actionButton.setBackgroundResource(R.drawable.consult_start);
		item.setDownloadState(4);
		// The item is in the manager with its new state before the service request is sent.
		DownloadManager.getInstance().addItem(item);
		pauseDL.putExtra("servicetype", 7);
		adapter.context.startService(pauseDL);
	}
	
}
