/*
 * Stores exam reminders in the Remind table of Remind.db, one row per RemindBean, keyed by its
 * text _id. Each method opens the writable database, does its work and closes it again, so no
 * connection is held between calls. Inserts refuse an _id that already exists, and updates require
 * the old _id to exist. queryAllReminds reads columns by position, so the CREATE TABLE order and
 * its setter order must stay in step.
 */
package com.example.examda.module.examinationRemind.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.examinationRemind.bean.RemindBean;

import java.util.ArrayList;
import java.util.List;

public class RemindDbHelper extends SQLiteOpenHelper {
	private final String tableName = "Remind";
	/**
	 * Lazily created shared helper, built with the first Context passed to getInstance.
	 */
	private static RemindDbHelper instance = null;

	public RemindDbHelper(Context context) {
		// The database file is Remind.db at version 1; onUpgrade below is empty, so no schema
		// change is applied to an existing file.
		super(context, "Remind.db", null, 1);
	}

	public static RemindDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new RemindDbHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// This column order fixes the indexes 0 to 11 used by queryAllReminds, and every value is
		// stored as TEXT.
		db.execSQL("CREATE TABLE " + tableName
				+ "(_id TEXT PRIMARY KEY,"
				+ "remind_bean_exam_subject TEXT,"
				+ "remind_bean_exam_area TEXT,"
				+ "remind_bean_time_type_day TEXT,"
				+ "remind_bean_exam_type TEXT,"
				+ "remind_bean_exam_remind_contend TEXT,"
				+ "remind_bean_remind_time TEXT,"
				+ "remind_bean_offical_time TEXT,"
				+ "remind_bean_exam_id TEXT,"
				+ "remind_is_overdue TEXT,"
				+ "remind_bean_Stime_Etime TEXT,"
				+ "remind_area_id TEXT"
				+ ")");
	}

	// 添加考试提醒
	public boolean insertRemind(RemindBean remindBean) {
		// Returns false only when a row with the same _id exists, and in that case nothing is
		// written.
		boolean success = true;

		SQLiteDatabase db = getWritableDatabase();

		String sql_count = "select count(*)from Remind where "
				+ "remind_bean_exam_id ='"+ remindBean.getRemind_bean_exam_id() +"'";

		Cursor cursor = null;
		// Exceptions thrown here are not caught and reach the caller, though the finally block
		// still closes the cursor and the database.
		try {		
			String find_sql = "select _id from " + tableName + " where _id= ?";
			// The _id is bound as a query argument, and a count above zero means the key is
			// already taken.
			cursor = db.rawQuery(find_sql, new String[] { String.valueOf(remindBean.get_id()) });

			if (cursor.getCount() > 0) {

				success = false;

			} else {
				ContentValues cv = new ContentValues();
				cv.put("_id", remindBean.get_id());

				cv.put("remind_bean_exam_id", remindBean.getRemind_bean_exam_id());

				cv.put("remind_bean_exam_subject",
						remindBean.getRemind_bean_exam_subject());

				cv.put("remind_bean_exam_area",
						remindBean.getRemind_bean_exam_area());

				cv.put("remind_bean_time_type_day",
						remindBean.getRemind_bean_time_type_day());

				cv.put("remind_bean_exam_type",
						remindBean.getRemind_bean_exam_type());

				cv.put("remind_bean_exam_remind_contend",
						remindBean.getRemind_bean_exam_remind_contend());
				cv.put("remind_bean_remind_time",
						remindBean.getRemind_bean_remind_time());
				cv.put("remind_bean_offical_time",
						remindBean.getRemind_bean_offical_time());
				cv.put("remind_is_overdue", 
						remindBean.getRemind_is_overdue());
				
				cv.put("remind_bean_Stime_Etime",
						remindBean.getRemind_bean_Stime_Etime());
				cv.put("remind_area_id", 
						remindBean.getRemind_area_id());
				
				db.insert(tableName, null, cv);
				
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return success;

	}
	//修改考试提醒
	public boolean updateRemind(RemindBean remindBean, String id) {
		// id is the key of the existing row to match, while the bean supplies every new value,
		// including a possibly different _id.
		boolean success = true;

		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = null;
		try {		
			String find_sql = "select _id from " + tableName + " where _id= ?";
			cursor = db.rawQuery(find_sql, new String[] { String.valueOf(id) });

			// When no row matches, the method returns false without writing, and the finally block
			// still closes the cursor and the database.
			if (cursor.getCount() == 0 || cursor == null) {

				return false;

			} else {
				
				String sql = "UPDATE "+ tableName +" set _id=?,remind_bean_exam_subject=? "+
						",remind_bean_exam_area=?"+
						",remind_bean_time_type_day=?"+
						",remind_bean_exam_type=?"+
						",remind_bean_exam_remind_contend=?"+
						",remind_bean_remind_time=?"+
						",remind_bean_offical_time=?"+
						",remind_bean_exam_id=?"+
						",remind_is_overdue=?"+
						",remind_bean_Stime_Etime=?"+
						",remind_area_id=? "+
						" where _id=? ";
				// Bind values follow the SET order, with id last for the WHERE clause. If the
				// bean's _id collides with another row, execSQL throws and the method returns
				// false.
				Object bindArgs[] = new String[] { remindBean.get_id(),
						remindBean.getRemind_bean_exam_subject(),
						remindBean.getRemind_bean_exam_area(),
						remindBean.getRemind_bean_time_type_day(),
						remindBean.getRemind_bean_exam_type(),
						remindBean.getRemind_bean_exam_remind_contend(),
						remindBean.getRemind_bean_remind_time(),
						remindBean.getRemind_bean_offical_time(),
						remindBean.getRemind_bean_exam_id(),
						remindBean.getRemind_is_overdue(),
						remindBean.getRemind_bean_Stime_Etime(),
						remindBean.getRemind_area_id(),
						id };
				
				db.execSQL(sql,bindArgs);
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return success;

	}
	
	/**
	 * Inserts all beans in one transaction. If any _id is already present, the method returns
	 * false and nothing from the batch is kept, because setTransactionSuccessful is never reached.
	 */
	public boolean insertRemindList(List<RemindBean> remindList) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		boolean success = true;
		try {
			db.beginTransaction();
			// An empty list commits an empty transaction and returns true.
			for (int i = 0; i < remindList.size(); i++) {
				cursor = db.query(tableName, new String[] { "_id" }, "_id=?",
						new String[] { String.valueOf(remindList.get(i).get_id()) }, null,
						null, null);

				if (cursor.getCount() != 0) {
					success = false;
					return success;
				}
				ContentValues cv = new ContentValues();

				cv.put("_id", remindList.get(i).get_id());
				
				cv.put("remind_bean_exam_id", remindList.get(i).getRemind_bean_exam_id());

				cv.put("remind_bean_exam_subject",
						remindList.get(i).getRemind_bean_exam_subject());

				cv.put("remind_bean_exam_area",
						remindList.get(i).getRemind_bean_exam_area());

				cv.put("remind_bean_time_type_day",
						remindList.get(i).getRemind_bean_time_type_day());

				cv.put("remind_bean_exam_type",
						remindList.get(i).getRemind_bean_exam_type());

				cv.put("remind_bean_exam_remind_contend", 
						remindList.get(i).getRemind_bean_exam_remind_contend());

				cv.put("remind_bean_remind_time",
						remindList.get(i).getRemind_bean_remind_time());
				cv.put("remind_bean_offical_time",
						remindList.get(i).getRemind_bean_offical_time());
				cv.put("remind_is_overdue", 
						remindList.get(i).getRemind_is_overdue());
				
				cv.put("remind_bean_Stime_Etime",
						remindList.get(i).getRemind_bean_Stime_Etime());
				cv.put("remind_area_id", 
						remindList.get(i).getRemind_area_id());
				
				db.insert(tableName, null, cv);

				// Each iteration's cursor is closed before the next query replaces it; on an early
				// return, the finally block closes the last one.
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}

			}
			db.setTransactionSuccessful();
			// Ending the transaction here clears inTransaction, so the finally block does not end
			// it a second time.
			db.endTransaction();
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		} finally {
			// a duplicate or an error leaves the transaction open; roll it back
			if (db.inTransaction()) {
				db.endTransaction();
			}
			if (cursor != null) {
				cursor.close();
			}
			db.close();

		}

		return success;
	}
	

	/**
	 * Reads every row into a new list. On an empty table moveToFirst fails and isAfterLast is
	 * already true, so the list comes back empty.
	 */
	public List<RemindBean> queryAllReminds() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		
		List<RemindBean> remindList = new ArrayList<RemindBean>();
		try {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				RemindBean bean = new RemindBean();
				// Indexes 0 to 11 rely on select * returning the columns in CREATE TABLE order.
				bean.set_id(cursor.getString(0));
				bean.setRemind_bean_exam_subject(cursor.getString(1));
				bean.setRemind_bean_exam_area(cursor.getString(2));
				bean.setRemind_bean_time_type_day(cursor.getString(3));
				bean.setRemind_bean_exam_type(cursor.getString(4));
				bean.setRemind_bean_exam_remind_contend(cursor.getString(5));
				bean.setRemind_bean_remind_time(cursor.getString(6));
				bean.setRemind_bean_offical_time(cursor.getString(7));
				bean.setRemind_bean_exam_id(cursor.getString(8));
				bean.setRemind_is_overdue(cursor.getString(9));			
				bean.setRemind_bean_Stime_Etime(cursor.getString(10));
				bean.setRemind_area_id(cursor.getString(11));
				remindList.add(bean);
				cursor.moveToNext();

			}

		} catch (Exception e) {
			// A read error is printed, and the beans read so far are still returned.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}

		return remindList;
	}

	/**
	 * Deletes by the bean's _id only, and a missing row is not reported.
	 */
	public void deleteRemind(RemindBean remindBean) {
		SQLiteDatabase db = getWritableDatabase();		
		db.execSQL("delete from " + tableName + " WHERE " + "_id" + "=?",
				new Object[] { remindBean.get_id() });
		db.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
