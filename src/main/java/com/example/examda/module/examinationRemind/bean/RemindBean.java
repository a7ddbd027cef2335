/*
 * Serializable record for one exam reminder, carried between components as the "reminddata" intent
 * extra and written back through RemindDao.update using its _id. Most fields are strings that
 * other classes parse or concatenate: CheckOverdueTask derives a date from the official time and
 * the day type, RemindTask matches the remind time against the clock, and notification text joins
 * the time range, subject and type. Only the no-argument constructor creates the nested reminder
 * list; the full constructor leaves it null.
 */
package com.example.examda.module.examinationRemind.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemindBean implements Serializable{
	/**
	 * Fixed stamp for Java serialization; a bean written with a different value fails to
	 * deserialize, which matters because instances travel inside intents.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Row key passed as the second argument of RemindDao.update by both timer tasks.
	 */
	private String _id;
	private String remind_bean_exam_area;
	/**
	 * Converted by ExamTimeUtils.getDayOffset into the number of days by which CheckOverdueTask
	 * shifts the official time when it computes the reminder date.
	 */
	private String remind_bean_time_type_day;
	private String remind_bean_exam_type;
	private String remind_bean_exam_remind_contend;
	/**
	 * Compared by RemindTask against an HH:mm:ss clock after ":00" is appended, so it is expected
	 * in hours-and-minutes form such as "08:30".
	 */
	private String remind_bean_remind_time;
	/**
	 * Base date that ExamTimeUtils.formatOffsetDate shifts by the day offset; the result is
	 * compared with TimeFormatUtil.today().
	 */
	private String remind_bean_offical_time;
	private String remind_bean_exam_id;
	private String remind_bean_exam_subject;
	/**
	 * CheckOverdueTask stores "1" and RemindTask stores "2", and both persist the change at once.
	 */
	private String remind_is_overdue;//1表示过期，2表示已提醒
	private int remind_is_remove;
	/**
	 * Placed first in the notification text built by AlarmReceiver.remindText and
	 * RemindService.showRemindNotification.
	 */
	private String remind_bean_Stime_Etime;
	
	private String remind_area_id;
	
	/**
	 * Nested list of reminders that is serialized along with the bean; it is package-private and
	 * is non-null only when the no-argument constructor ran or a list was set.
	 */
	List<RemindBean> mlist_remindBean; 
	
	
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getRemind_bean_Stime_Etime() {
		return remind_bean_Stime_Etime;
	}
	public void setRemind_bean_Stime_Etime(String remind_bean_Stime_Etime) {
		this.remind_bean_Stime_Etime = remind_bean_Stime_Etime;
	}
	public String getRemind_area_id() {
		return remind_area_id;
	}
	public void setRemind_area_id(String remind_area_id) {
		this.remind_area_id = remind_area_id;
	}
	public List<RemindBean> getMlist_remindBean() {
		return mlist_remindBean;
	}
	public void setMlist_remindBean(List<RemindBean> mlist_remindBean) {
		this.mlist_remindBean = mlist_remindBean;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public RemindBean() {
		mlist_remindBean = new ArrayList<RemindBean>();
	}
	public String getRemind_is_overdue() {
		return remind_is_overdue;
	}
	public void setRemind_is_overdue(String remind_is_overdue) {
		this.remind_is_overdue = remind_is_overdue;
	}
	public int getRemind_is_remove() {
		return remind_is_remove;
	}
	public void setRemind_is_remove(int remind_is_remove) {
		this.remind_is_remove = remind_is_remove;
	}
	public String getRemind_bean_exam_subject() {
		return remind_bean_exam_subject;
	}
	public void setRemind_bean_exam_subject(String remind_bean_exam_subject) {
		this.remind_bean_exam_subject = remind_bean_exam_subject;
	}
	/**
	 * Assigns every scalar field, with remind_is_remove taken last; it does not touch
	 * mlist_remindBean, so the list stays null for beans built here.
	 */
	public RemindBean(String _id, String remind_bean_exam_area,
			String remind_bean_time_type_day, String remind_bean_exam_type,
			String remind_bean_exam_remind_contend,
			String remind_bean_remind_time, String remind_bean_offical_time,
			String remind_bean_exam_id, String remind_bean_exam_subject,
			String remind_is_overdue, String remind_bean_Stime_Etime,String remind_area_id,
			int remind_is_remove) {
		super();
		this._id = _id;
		this.remind_bean_exam_area = remind_bean_exam_area;
		this.remind_bean_time_type_day = remind_bean_time_type_day;
		this.remind_bean_exam_type = remind_bean_exam_type;
		this.remind_bean_exam_remind_contend = remind_bean_exam_remind_contend;
		this.remind_bean_offical_time = remind_bean_offical_time;
		this.remind_bean_remind_time = remind_bean_remind_time;
		this.remind_bean_exam_id = remind_bean_exam_id;
		this.remind_bean_exam_subject = remind_bean_exam_subject;
		this.remind_is_overdue = remind_is_overdue;
		this.remind_is_remove = remind_is_remove;
		this.remind_bean_Stime_Etime = remind_bean_Stime_Etime;
		this.remind_area_id = remind_area_id;
	}
	public String getRemind_bean_exam_area() {
		return remind_bean_exam_area;
	}
	public void setRemind_bean_exam_area(String remind_bean_exam_area) {
		this.remind_bean_exam_area = remind_bean_exam_area;
	}
	public String getRemind_bean_time_type_day() {
		return remind_bean_time_type_day;
	}
	public void setRemind_bean_time_type_day(String remind_bean_time_type_day) {
		this.remind_bean_time_type_day = remind_bean_time_type_day;
	}
	public String getRemind_bean_exam_type() {
		return remind_bean_exam_type;
	}
	public void setRemind_bean_exam_type(String remind_bean_exam_type) {
		this.remind_bean_exam_type = remind_bean_exam_type;
	}
	public String getRemind_bean_exam_remind_contend() {
		return remind_bean_exam_remind_contend;
	}
	public void setRemind_bean_exam_remind_contend(
			String remind_bean_exam_remind_contend) {
		this.remind_bean_exam_remind_contend = remind_bean_exam_remind_contend;
	}
	public String getRemind_bean_remind_time() {
		return remind_bean_remind_time;
	}
	public void setRemind_bean_remind_time(String remind_bean_remind_time) {
		this.remind_bean_remind_time = remind_bean_remind_time;
	}
	public String getRemind_bean_offical_time() {
		return remind_bean_offical_time;
	}
	public void setRemind_bean_offical_time(String remind_bean_offical_time) {
		this.remind_bean_offical_time = remind_bean_offical_time;
	}
	public String getRemind_bean_exam_id() {
		return remind_bean_exam_id;
	}
	public void setRemind_bean_exam_id(String remind_bean_exam_id) {
		this.remind_bean_exam_id = remind_bean_exam_id;
	}
	
	
}
