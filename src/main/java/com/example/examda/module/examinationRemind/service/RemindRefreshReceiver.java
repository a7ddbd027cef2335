/*
 * Reloads every reminder from RemindDao when RemindService receives its refresh broadcast, then
 * restarts the timers.
 */
package com.example.examda.module.examinationRemind.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.module.examinationRemind.db.RemindDao;

class RemindRefreshReceiver extends BroadcastReceiver {
	final RemindService service;

	RemindRefreshReceiver(RemindService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.allReminds.clear();
		service.allReminds = RemindDao.getInstance(service).queryAll();
		//Note: 取消定时器后，重新开启定时器，刷新存在的定时器
		service.cancelTimers();
		service.startCheckTimer();
	}
}
