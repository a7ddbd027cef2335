/*
 * Broadcast receiver that handles two download actions and ignores all others. On success it
 * records the front entry of downloadIds as downloaded, sets retryState to 0 and issues message 6.
 * On failure it sets the front pending row's progress to 0 and redraws the list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.module.newQuesBank.entitys.PaperEntity;

/**
 * 描述: 广播接收器
 */
class DownloadReceiver extends BroadcastReceiver {

	final NQ07_MockExamActivity activity;
	
	DownloadReceiver(NQ07_MockExamActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Starting from an empty string keeps the equals calls below off a null action; an intent
		// with no action then matches neither branch.
		String action = "";
		if (intent.getAction() != null)
			action = intent.getAction();
		if (action.equals("com.example.examda.download.success")) {
			if (activity.downloadIds != null)
				if (activity.downloadIds.size() > 0)
					activity.downloadedPaperIds.add(
							activity.downloadIds.get(0));
			activity.retryState = 0;
			activity.httpRequest.load(6, activity.mockExamTaskCallback);
		} else {
			if ((!action.equals("com.example.examda.download.failed"))
					|| (activity.adapter == null)
					|| (activity.pendingPositions == null))
				return;
			// Only the first pending position is reset, and only when the adapter and
			// pendingPositions both exist.
			if (activity.pendingPositions.size() <= 0)
				return;
			((PaperEntity) activity.adapter
					.getItem((activity.pendingPositions
							.get(0)))).setDownloadProgress(0);
			activity.adapter.notifyDataSetChanged();
		}
	}

}
