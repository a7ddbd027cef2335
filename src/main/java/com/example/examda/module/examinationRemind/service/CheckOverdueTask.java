/*
 * Timer task that recomputes which stored reminders fall on today and marks past ones overdue.
 * Each run clears todayReminds and shifts each reminder's official time by its day offset. It adds
 * reminders whose shifted date equals today, and it persists overdue "1" through RemindDao when
 * compareTime returns 1. If any reminders are left for today, it restarts the per-second remind
 * timer.
 */
package com.example.examda.module.examinationRemind.service;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.db.RemindDao;
import com.example.examda.module.examinationRemind.util.ExamTimeUtils;
import com.example.examda.util.TimeFormatUtil;

import java.util.TimerTask;

class CheckOverdueTask extends TimerTask {
	final RemindService service;
	
	CheckOverdueTask(RemindService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		//Note: 检查是否过期
		String today = TimeFormatUtil.today(); 
		// Cleared first so that reminders from a previous day's run do not stay in the list.
		service.todayReminds.clear();
		for (int i = 0; i < service.allReminds.size(); i++) {
			int offset = ExamTimeUtils.getDayOffset(service.allReminds.get(i).getRemind_bean_time_type_day());
			String officalTime = service.allReminds.get(i).getRemind_bean_offical_time();
			String remind = "";
			if(!remind.contains(service.getResources().getString(R.string.check_overdue_task_text))){
				try {
					//Note: 获取正式计算出来的提醒时间
					remind = ExamTimeUtils.formatOffsetDate(officalTime, offset);
					
					if(today.equals(remind)){//当前日期的提醒事件
						service.todayReminds.add(service.allReminds.get(i));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (ExamTimeUtils.compareTime(today, remind, TimeFormatUtil.DATE_FORMAT) == 1) {
						//Note: 标记为过期并更新
						service.allReminds.get(i).setRemind_is_overdue("1");
						RemindDao.getInstance(service.context).update(service.allReminds.get(i),service.allReminds.get(i).get_id());
					}
				} catch (Exception e) {
				}
			}
        }
		
		if (service.todayReminds.size() > 0) {
			service.startRemindTimer();
		}
	}
}
