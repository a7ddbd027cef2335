/*
 * Keeps exam reminders in the Remind table through one shared instance, made on the first
 * getInstance call. Every public method is synchronized on that instance, so a duplicate check and
 * its insert, or a whole read, cannot interleave with another call through this DAO. toValues maps
 * a bean to every column but _id; insert and update add _id themselves, and queryAll reads the
 * same columns back.
 */
package com.example.examda.module.examinationRemind.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.data.RemindDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the reminders of the Remind table that RemindDbHelper creates; used by the
 * reminder service from its timer threads and by the add screen.
 */
public class RemindDao {
	private static final String TABLE = "Remind";
	private static RemindDao instance;
	private final RemindDbHelper helper;

	private RemindDao(Context context) {
		// Only the application context goes to the helper, so the shared instance holds no
		// reference to the calling screen.
		helper = RemindDbHelper.getInstance(context.getApplicationContext());
	}

	public static synchronized RemindDao getInstance(Context context) {
		if (instance == null) {
			instance = new RemindDao(context);
		}
		return instance;
	}

	/** Adds a reminder; false when one with the same _id is stored already. */
	public synchronized boolean insert(RemindBean bean) {
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select _id from " + TABLE + " where _id=?",
				new String[] { bean.get_id() });
		try {
			if (cursor.getCount() > 0) {
				return false;
			}
		} finally {
			// Closed in finally so the early return for a duplicate still releases the cursor.
			cursor.close();
		}
		ContentValues cv = toValues(bean);
		cv.put("_id", bean.get_id());
		// db.insert gives -1 when the write fails, so false also covers a failed insert, not only
		// a duplicate.
		return db.insert(TABLE, null, cv) != -1;
	}

	/** Rewrites the stored reminder with the given _id from bean. */
	public synchronized void update(RemindBean bean, String id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = toValues(bean);
		// The row is found by id but written with the bean's own _id, so update(bean with _id "7",
		// "3") moves row 3 to key 7; when no row matches id nothing changes and nothing is
		// reported.
		cv.put("_id", bean.get_id());
		db.update(TABLE, cv, "_id=?", new String[] { id });
	}

	public synchronized List<RemindBean> queryAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		List<RemindBean> list = new ArrayList<RemindBean>();
		// No filter or order is given, so all rows come back in the database's order, and an empty
		// table gives an empty list.
		Cursor c = db.query(TABLE, null, null, null, null, null, null);
		try {
			while (c.moveToNext()) {
				RemindBean bean = new RemindBean();
				bean.set_id(c.getString(c.getColumnIndex("_id")));
				bean.setRemind_bean_exam_subject(c.getString(c.getColumnIndex("remind_bean_exam_subject")));
				bean.setRemind_bean_exam_area(c.getString(c.getColumnIndex("remind_bean_exam_area")));
				bean.setRemind_bean_time_type_day(c.getString(c.getColumnIndex("remind_bean_time_type_day")));
				bean.setRemind_bean_exam_type(c.getString(c.getColumnIndex("remind_bean_exam_type")));
				bean.setRemind_bean_exam_remind_contend(c.getString(c.getColumnIndex("remind_bean_exam_remind_contend")));
				bean.setRemind_bean_remind_time(c.getString(c.getColumnIndex("remind_bean_remind_time")));
				bean.setRemind_bean_offical_time(c.getString(c.getColumnIndex("remind_bean_offical_time")));
				bean.setRemind_bean_exam_id(c.getString(c.getColumnIndex("remind_bean_exam_id")));
				bean.setRemind_is_overdue(c.getString(c.getColumnIndex("remind_is_overdue")));
				bean.setRemind_bean_Stime_Etime(c.getString(c.getColumnIndex("remind_bean_Stime_Etime")));
				bean.setRemind_area_id(c.getString(c.getColumnIndex("remind_area_id")));
				list.add(bean);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * Null values in the bean are written as NULL columns.
	 */
	private static ContentValues toValues(RemindBean bean) {
		ContentValues cv = new ContentValues();
		cv.put("remind_bean_exam_subject", bean.getRemind_bean_exam_subject());
		cv.put("remind_bean_exam_area", bean.getRemind_bean_exam_area());
		cv.put("remind_bean_time_type_day", bean.getRemind_bean_time_type_day());
		cv.put("remind_bean_exam_type", bean.getRemind_bean_exam_type());
		cv.put("remind_bean_exam_remind_contend", bean.getRemind_bean_exam_remind_contend());
		cv.put("remind_bean_remind_time", bean.getRemind_bean_remind_time());
		cv.put("remind_bean_offical_time", bean.getRemind_bean_offical_time());
		cv.put("remind_bean_exam_id", bean.getRemind_bean_exam_id());
		cv.put("remind_is_overdue", bean.getRemind_is_overdue());
		cv.put("remind_bean_Stime_Etime", bean.getRemind_bean_Stime_Etime());
		cv.put("remind_area_id", bean.getRemind_area_id());
		return cv;
	}
}
