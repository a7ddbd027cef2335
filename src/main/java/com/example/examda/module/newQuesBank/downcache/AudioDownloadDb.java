/*
 * Stores audio download records in one SQLite table, one row per exam id, so downloads and their
 * progress survive service restarts. Every column is TEXT, so numeric fields are written as text
 * and parsed back with Integer.parseInt or Long.parseLong when rows are rebuilt into AudioDownload
 * objects. Each public method opens the writable database, runs one statement or query, and closes
 * the cursor and database in its finally block. Exceptions are caught, and the method then returns
 * its default result.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.newQuesBank.entitys.AudioDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * onUpgrade is empty, so raising the version passed to the constructor leaves the existing table
 * as it is.
 */
public class AudioDownloadDb extends SQLiteOpenHelper {
	private final String tableName = "AudioDownload";
	private static AudioDownloadDb instance;

	/**
	 * Creates the helper on the first call and returns that same instance afterwards; the Context
	 * given on later calls is not used.
	 */
	public static AudioDownloadDb getInstance(Context context) {
		if (instance == null) {
			instance = new AudioDownloadDb(context);
		}
		return instance;
	}

	public AudioDownloadDb(Context context) {
		super(context, "audiodownload.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table has no primary key or unique constraint; one row per examId is kept by
		// saveDownload counting before it inserts.
		db.execSQL("CREATE TABLE " + tableName
				 + "(paperId TEXT"
				 + ",examId TEXT"
				 + ",downlocalUrl TEXT" //下载文件在本地路径
				 + ",netAddress TEXT" //下载文件网络路径
				 + ",progressCount TEXT"
				 + ",downloadState TEXT"
				 + ",currentProgress TEXT"
				 + ",percentage TEXT" + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Inserts only when no row has the item's examId, and returns true in that case. It returns
	 * false when a row exists or the query throws, and callers then fall back to updateDownload.
	 * Example: saving exam "42" twice inserts on the first call and returns false on the second.
	 */
	public boolean saveDownload(AudioDownload download) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		String sql = "select count(*) from " + tableName
				+ " where examId =?";
		// String.valueOf turns a null id into the text "null", the same text the insert below
		// stores through + "".
		String[] selectionArgs = { String.valueOf(download.getExamId()) };
		try {
			cursor = db.rawQuery(sql, selectionArgs);
			if (cursor != null && cursor.getCount() > 0)
				cursor.moveToFirst();
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {// 循环读取数据
				// count(*) yields exactly one row, so this test runs once; zero means the exam has
				// no record yet.
				if (cursor.getInt(0) <= 0) {
					ContentValues cv = new ContentValues();
					cv.put("paperId", download.getPaperId() + "");
					cv.put("examId", download.getExamId() + "");
					cv.put("downlocalUrl", download.getDownlocalUrl());
					cv.put("netAddress", download.getNetAddress());
					cv.put("progressCount", download.getProgressCount());
					cv.put("downloadState", download.getDownloadState());
					cv.put("currentProgress", download.getCurrentProgress());
					cv.put("percentage", download.getPercentage());
					db.insert(tableName, null, cv);
					return true;
				}
				cursor.moveToNext();
			}

		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return false;
	}
	
	/**
	 * The argument is matched against examId. A fresh object is returned even when nothing
	 * matches, so callers get unset fields rather than null. When several rows match, only the
	 * first is read.
	 */
	public AudioDownload queryByExamId(String questionId){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql = "select * from " + tableName
				+ " where examId =?";
		AudioDownload versionInfo = new AudioDownload();
		try {
			db = getWritableDatabase();
			cursor = db.rawQuery(sql, new String[] { String.valueOf(questionId) });
			if (cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst();
				versionInfo.setPaperId(cursor.getString(cursor
						.getColumnIndex("paperId")));
				versionInfo.setExamId(cursor.getString(cursor
						.getColumnIndex("examId")));
				versionInfo.setDownlocalUrl(cursor.getString(cursor
						.getColumnIndex("downlocalUrl")));
				versionInfo.setNetAddress(cursor.getString(cursor
						.getColumnIndex("netAddress")));
				// A null or non-numeric stored value makes parsing throw. The catch then returns
				// the object with only the fields set so far.
				versionInfo.setDownloadState(Integer.parseInt(cursor.getString(cursor
						.getColumnIndex("downloadState"))));
				versionInfo.setProgressCount(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("progressCount"))));
				versionInfo.setCurrentProgress(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("currentProgress"))));
				versionInfo.setPercentage(cursor.getString(cursor
						.getColumnIndex("percentage")));
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return versionInfo;
	}
	
	/**
	 * Returns an empty list when nothing matches or reading fails. Rows read before a failure stay
	 * in the list.
	 */
	public List<AudioDownload> queryByPaperId(String paperId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String sql = "select * from " + tableName
				+ " where paperId =?";
		List<AudioDownload> versionInfos = new ArrayList<AudioDownload>();
		try {
			db = getWritableDatabase();
			cursor = db.rawQuery(sql, new String[] { String.valueOf(paperId) });
			if (cursor != null && cursor.getCount() > 0)
				cursor.moveToFirst();
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {// 循环读取数据
				AudioDownload versionInfo = new AudioDownload();
				versionInfo.setPaperId(cursor.getString(cursor
						.getColumnIndex("paperId")));
				versionInfo.setExamId(cursor.getString(cursor
						.getColumnIndex("examId")));
				versionInfo.setDownlocalUrl(cursor.getString(cursor
						.getColumnIndex("downlocalUrl")));
				versionInfo.setNetAddress(cursor.getString(cursor
						.getColumnIndex("netAddress")));
				versionInfo.setDownloadState(Integer.parseInt(cursor.getString(cursor
						.getColumnIndex("downloadState"))));
				versionInfo.setProgressCount(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("progressCount"))));
				versionInfo.setCurrentProgress(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("currentProgress"))));
				versionInfo.setPercentage(cursor.getString(cursor
						.getColumnIndex("percentage")));
				versionInfos.add(versionInfo);
				cursor.moveToNext();
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return versionInfos;

	}

	/**
	 * Loads every stored download. DownloadAudioService rebuilds its queue from this, and
	 * DownloadCallback.onStart checks it for existing records.
	 */
	public List<AudioDownload> queryAll() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		List<AudioDownload> listDatas = new ArrayList<AudioDownload>();
		try {

			db = getWritableDatabase();
			cursor = db.rawQuery("select * from " + tableName, null);
			if (cursor != null && cursor.getCount() > 0)
				cursor.moveToFirst();
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {// 循环读取数据
				AudioDownload dainfo = new AudioDownload();
				dainfo.setPaperId(cursor.getString(cursor
						.getColumnIndex("paperId")));
				dainfo.setExamId(cursor.getString(cursor
						.getColumnIndex("examId")));
				dainfo.setDownlocalUrl(cursor.getString(cursor
						.getColumnIndex("downlocalUrl")));
				dainfo.setNetAddress(cursor.getString(cursor
						.getColumnIndex("netAddress")));
				dainfo.setDownloadState(Integer.parseInt(cursor.getString(cursor
						.getColumnIndex("downloadState"))));
				dainfo.setProgressCount(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("progressCount"))));
				dainfo.setCurrentProgress(Long.parseLong(cursor.getString(cursor
						.getColumnIndex("currentProgress"))));
				dainfo.setPercentage(cursor.getString(cursor
						.getColumnIndex("percentage")));
				listDatas.add(dainfo);
				cursor.moveToNext();
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return listDatas;
	}
	
	/**
	 * Overwrites the path, progress and state of every row with the item's examId; paperId and
	 * netAddress stay as stored. A missing row is not created.
	 */
	public void updateDownload(AudioDownload download) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			String sql = "UPDATE " + tableName + " SET downlocalUrl=?"
					+ ",currentProgress=?"
					+ ",percentage=?"
					+ ",progressCount=?"
					+ ",downloadState=?"
					+ " WHERE examId=?;";
			// Numbers bound here are stored as text because of the columns' TEXT affinity. A null
			// path is stored as "null", which is why readers treat that text as missing.
			db.execSQL(sql, new Object[] { String.valueOf(download.getDownlocalUrl()),
					download.getCurrentProgress(), String.valueOf(download.getPercentage()),
					String.valueOf(download.getProgressCount()), download.getDownloadState(),
					String.valueOf(download.getExamId()) });
		} catch (Exception e) {

		} finally {
			if (db != null)
				db.close();
		}
	}
	
	public void deleteByExamId(String questionId) {
		SQLiteDatabase db = getWritableDatabase();
		String sql = "delete from " + tableName
				+ " where examId =?";
		try {
			db.execSQL(sql, new Object[] { String.valueOf(questionId) });
		} catch (Exception e) {

		} finally {
			if (db != null)
				db.close();
		}
	}
	
}
