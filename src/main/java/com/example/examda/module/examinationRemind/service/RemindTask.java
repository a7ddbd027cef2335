/*
 * Timer task, run every second, that posts a notification for each of today's reminders whose
 * remind time equals the current time, then marks that reminder reminded ("2") and saves it.
 */
package com.example.examda.module.examinationRemind.service;

import com.example.examda.module.examinationRemind.db.RemindDao;
import com.example.examda.util.TimeFormatUtil;

import java.util.TimerTask;

class RemindTask extends TimerTask {
	final RemindService service;

	RemindTask(RemindService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		String today2 = TimeFormatUtil.formatNow(service.timeFormat);
		
		for (int i = 0; i < service.todayReminds.size(); i++) {
			// A remind time of "08:30" becomes "08:30:00" and matches only when the formatted
			// current time reads exactly that second.
			if (today2.equals(service.todayReminds.get(i).getRemind_bean_remind_time()+":00")) {
				//Note: 达到了提醒时间点
				service.showRemindNotification(service.todayReminds.get(i));
				service.todayReminds.get(i).setRemind_is_overdue("2");
				RemindDao.getInstance(service.context).update(service.todayReminds.get(i),service.todayReminds.get(i).get_id());
			}
		}
	}
}
