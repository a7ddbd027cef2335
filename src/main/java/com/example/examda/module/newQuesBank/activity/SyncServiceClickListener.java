/*
 * Starts the sync service from the offline subject screen when the sync control is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.downcache.SyncOffOnlineService;

/**
* 开启同步监听
* 
*/
class SyncServiceClickListener implements View.OnClickListener {
	final NQ12_OfflineSubjectActivity activity;

	SyncServiceClickListener(NQ12_OfflineSubjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starts SyncOffOnlineService with servicetype 1200, then clears the pending flag.
		Intent i = new Intent(activity.hostActivity, SyncOffOnlineService.class);
		// The activity's isEditing flag is reset as soon as startService returns, without waiting
		// for the service to finish.
		i.putExtra("servicetype", 1200);
		activity.startService(i);
		activity.isEditing = false;
	}
}
