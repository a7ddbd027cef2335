/*
 * On click, stops one download: the row button shows the download icon, and the item is set to
 * state 4, put into DownloadManager and sent to DownloadService with servicetype 7, matching
 * PauseDownloadListener except for the icon.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

class StopDownloadListener implements View.OnClickListener { 
	final DownloadAdapter adapter; 
	private final DownloadViewHolder holder;
	private final DownloadMovieItem item;

	StopDownloadListener(DownloadAdapter adapter, DownloadViewHolder holder, DownloadMovieItem item) { 
		this.adapter = adapter; 
		this.holder = holder;
		this.item = item;
	} 
	
	@Override
	public void onClick(View view) {
		Intent stopDL = new Intent(adapter.context, DownloadService.class);
		holder.actionButton.setText("");
		holder.actionButton.setBackgroundResource(R.drawable.consult_download);
		stopDL.putExtra("servicetype", 7);
		item.setDownloadState(4);
		// The servicetype extra is set before the state here, but the manager is still updated
		// before startService.
		DownloadManager.getInstance().addItem(item);
		adapter.context.startService(stopDL);
	}
	
}
