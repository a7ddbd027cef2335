/*
 * Stores offline-course bookkeeping in a local SQLite database: downloaded detail rows (each
 * pointing at a file path), the chapters and classes that group them, and a separate table of
 * in-progress downloads. saveOfflineCourse writes a detail, its chapter and its class in that
 * order, each insert skipped when a matching row already exists. Readers walk cursors by column
 * position, so each reader depends on the column order in onCreate. Reading details also deletes
 * any row whose file is gone. Empty chapters and classes are removed later, when
 * getOfflineDetailsByChapter or getOfflineChapters finds nothing under them.
 */
package com.example.examda.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.down.entitys.ClassGroup;
import com.example.examda.module.down.entitys.ClassItem;
import com.example.examda.module.down.entitys.DownloadEntity;
import com.example.examda.module.down.entitys.DownloadMovieItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线
 */
public class OfflineDbHelper extends SQLiteOpenHelper {
	private static Context appContext;
	private static OfflineDbHelper instance = null;
	/**
	 * Four tables: classes keyed in practice by myClassId plus teacherId, chapters by id, details
	 * by id with the file path in orderId, and download progress by courseId, chapterId, myClassId
	 * and teacherId.
	 */
	private final String tableMyClass = "EMyClassFile";
	private final String tableChapter = "EOffChapterFlle";
	private final String tableDetail = "EOffDetall";
	private final String tableDownload = "DownloadMovieItem";


	private OfflineDbHelper(Context context) {
		// Schema version 1; onCreate runs only when this database file does not exist yet on the
		// device.
		super(context, "newnetschool.db", null, 1);
	}

	/**
	 * The first call builds the helper with the context it is given, and later calls reuse that
	 * instance. appContext is replaced on every call, so it holds the most recent caller's
	 * context.
	 */
	public static OfflineDbHelper getInstance(Context context){
		if (instance == null) {
			instance = new OfflineDbHelper(context);
		}
		appContext = context;
		return instance;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {

		// 创建课程列表
		StringBuilder sb = new StringBuilder();
		// Class rows get an autoincrement idAuto at index 0, which getOfflineMyClasses reads back
		// as setIdAuto; downCount is stored as text.
		sb.append("CREATE TABLE ").append(tableMyClass).append("(");
		sb.append("idAuto INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append("myClassId TEXT,");
		sb.append("myClassName TEXT,");
		sb.append("teacherId TEXT,");
		sb.append("teacherName TEXT,");
		sb.append("yearTf TEXT,");
		sb.append("downCount TEXT,");
		sb.append("expireDate TEXT");
		sb.append(")");
		db.execSQL(sb.toString());

		// 创建章节列表
		sb = new StringBuilder();
		sb.append("CREATE TABLE ").append(tableChapter).append("(");
		// Chapter id is a plain INTEGER with no key or unique constraint, so duplicates are kept
		// out only by the count check in insertOfflineChapter.
		sb.append("id INTEGER ").append(",");
		sb.append("chapterName TEXT,");
		sb.append("myClassId TEXT,");
		sb.append("teacherId TEXT,");
		sb.append("yearTf TEXT,");
		sb.append("expireDate TEXT");
		sb.append(")");
		db.execSQL(sb.toString());

		// 创建课程明细
		sb = new StringBuilder();
		sb.append("CREATE TABLE ").append(tableDetail).append("(");
		// Column order here fixes the indices used by every detail reader: id 0 through expireDate
		// 7, with orderId at index 6 read back as a file path.
		sb.append("id INTEGER ").append(",");
		sb.append("courseName TEXT,");
		sb.append("chapterId TEXT,");
		sb.append("myClassId TEXT,");
		sb.append("teacherId TEXT,");
		sb.append("yearTf TEXT,");
		sb.append("orderId TEXT,");
		sb.append("expireDate TEXT");
		sb.append(")");
		db.execSQL(sb.toString());
		
		// 创建正在下载的内容
		sb = new StringBuilder();
		sb.append("CREATE TABLE ").append(tableDownload).append("(");
		// getDownloadItems reads this table strictly by position (id 0 to uuid 17), so a column
		// added anywhere but the end would shift every later read.
		sb.append("id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append("courseId TEXT,");
		sb.append("courseName TEXT,");
		sb.append("chapterName TEXT,");
		sb.append("chapterId TEXT,");
		sb.append("myClassId TEXT,");
		sb.append("myClassName TEXT,");
		sb.append("teacherId TEXT,");
		sb.append("teacherName TEXT,");
		sb.append("yearTf TEXT,");
		sb.append("orderId TEXT,");
		sb.append("expireDate TEXT,");
		sb.append("progressCount number,");
		sb.append("currentProgress number,");
		sb.append("downloadState INTEGER,");
		sb.append("downloadUrl TEXT,");
		sb.append("percentage TEXT,");
		sb.append("uuid number");
		sb.append(")");
		db.execSQL(sb.toString());
	}

	/**
	 * Empty, so raising the version number in the constructor would leave existing tables exactly
	 * as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	
	/**
	 * 保存去下载课程
	 * @param courseName 课程名称
	 * @param courseId 课程Id
	 * @param chapterName 章名称
	 * @param chapterId 章ID
	 * @param myClassId 内部班级Id
	 * @param myClassName 内部班级名称
	 * @param teacherId 老师ID
	 * @param teacherName 老师名称
	 * @param yearTf 年份
	 * @param orderId 订单号
	 * @param expireDate 到期日
	 */
	public void saveOfflineCourse(final String courseName,
			final String courseId, final String chapterName, final String chapterId,
			final String myClassId, final String myClassName,
			final String teacherId, final String teacherName,
			final String yearTf, final String orderId,
			final String expireDate) {
		// 明细
		insertOfflineDetail(new DownloadEntity(courseName, // 课程名称
				courseId, // 课程Id
				chapterId + "", // 章Id
				myClassId, // 我的班级Id
				teacherId, // 老师Id
				yearTf, // 学年
				orderId, // 订单Id
				expireDate));

		// 章列表
		insertOfflineChapter(new ClassGroup(chapterId, // 章Id
				chapterName, // 章名称
				myClassId, // 内部班级Id
				teacherId, // 老师Id
				yearTf, // 学年
				expireDate));// 到期日

		// 拼写一条内部班级
		SQLiteDatabase db = getWritableDatabase();
		// The detail row was inserted above, so this count already includes it. For example, the
		// first course saved for a class and teacher yields 1, which becomes downCount below.
		Cursor cursor = db.rawQuery("select * from " + tableDetail + " where myClassId =? and teacherId =?",
				new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		
		// 插入内部班级
		insertOfflineMyClass(new ClassItem(myClassId, // 内部班级Id
				myClassName, // 内部班级名称
				teacherId, // 老师Id
				teacherName,// 老师名称
				yearTf, // 学年
				cursor != null ? cursor.getCount() + "" : "0",// 下载章数
				expireDate));// 到期日

		// The cursor stays open until after insertOfflineMyClass, because the count is read while
		// the ClassItem is being built.
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * 插入正在下载的内容
	 * @param downloadItem
	 * @return 是否插入了新记录
	 */
	public boolean insertDownloadItem(DownloadMovieItem downloadItem) {

		// Set to true only when the existence check finds no row with the same four key values.
		boolean result = false;
		SQLiteDatabase db = getWritableDatabase();
		
		// 检索是否存在
		String selectSql = "select count(*) from " + tableDownload
				+ " WHERE courseId=?"
				+ " and chapterId=?"
				+ " and myClassId=?"
				+ " and teacherId=?;";
		// Same four-key match as updateDownloadItem and deleteDownloadItem, so all three
		// operations address the same row.
		String[] selectArgs = new String[] { String.valueOf(downloadItem.getCourseId()),
				String.valueOf(downloadItem.getChapterId()),
				String.valueOf(downloadItem.getMyClassId()),
				String.valueOf(downloadItem.getTeacherId()) };
		Cursor cursor = null;
		try {

			// A count(*) query returns exactly one row, so the loop body below runs once, with the
			// count at column 0.
			cursor = db.rawQuery(selectSql, selectArgs);
			if (null != cursor) {
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
				}
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				// 如果不存在，则插入
				if (cursor.getInt(0) <= 0) {

					// Only the listed columns are written: id comes from AUTOINCREMENT and uuid is
					// left unset.
					ContentValues values = new ContentValues();
					values.put("courseId", downloadItem.getCourseId());
					values.put("courseName", downloadItem.getCourseName());
					values.put("chapterName", downloadItem.getChapterName());
					values.put("chapterId", downloadItem.getChapterId());
					values.put("myClassId", downloadItem.getMyClassId());
					values.put("myClassName", downloadItem.getMyClassName());
					values.put("teacherId", downloadItem.getTeacherId());
					values.put("teacherName", downloadItem.getTeacherName());
					values.put("yearTf", downloadItem.getYearTf());
					values.put("orderId", downloadItem.getOrderId());
					values.put("expireDate", downloadItem.getExpireDate());

					values.put("progressCount", downloadItem.getProgressCount());
					values.put("currentProgress",
							downloadItem.getCurrentProgress());
					values.put("downloadState", downloadItem.getDownloadState());
					values.put("downloadUrl", downloadItem.getDownloadUrl());
					values.put("percentage", downloadItem.getPercentage());
					db.insert(tableDownload, null, values);

					result = true;
				}

				cursor.moveToNext();
			}
		} finally {

			if (null != cursor) {
				cursor.close();
			}
		}
		
		return result;
	}

	/**
	 * 获取所有正在下载的内容
	 * @return 所有正在下载的内容
	 */
	public List<DownloadMovieItem> getDownloadItems() {

		List<DownloadMovieItem> items = null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		StringBuilder sb = new StringBuilder();
		sb.append("select * from ");
		sb.append(tableDownload);

		// No ORDER BY clause, so the query does not fix the order of the returned list.
		cursor = db.rawQuery(sb.toString(), null);
		if (null != cursor) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
			}
		}

		DownloadMovieItem item = null;
		items = new ArrayList<DownloadMovieItem>();
		// On an empty table moveToFirst fails, isAfterLast is immediately true, and an empty list
		// is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			//id INTEGER PRIMARY KEY AUTOINCREMENT,
			//0
			item = new DownloadMovieItem(
					cursor.getString(1),//courseId TEXT,
					cursor.getString(2),//courseName TEXT,
					cursor.getString(3),//chapterName TEXT,
					cursor.getString(4),//chapterId TEXT,
					cursor.getString(5),//myClassId TEXT,
					cursor.getString(6),//myClassName TEXT,
					cursor.getString(7),//teacherId TEXT,
					cursor.getString(8),//teacherName TEXT,
					cursor.getString(9),//yearTf TEXT,
					cursor.getString(11),//expireDate TEXT,
					cursor.getInt(14),//downloadState INTEGER,
					cursor.getString(15));//downloadUrl TEXT,
			
			// Fields outside the constructor are filled by index: 0 id, 10 orderId, 12
			// progressCount, 13 currentProgress, 16 percentage.
			item.setId(cursor.getInt(0));
			item.setOrderId(cursor.getString(10));
			item.setProgressCount(cursor.getLong(12));
			item.setCurrentProgress(cursor.getLong(13));
			item.setPercentage(cursor.getString(16));

			items.add(item);
			cursor.moveToNext();
		}

		if (null != cursor) {
			cursor.close();
		}

		return items;
	}
	
	/**
	 * 更新正在下载的内容
	 * @param downloadItem
	 */
	public void updateDownloadItem(DownloadMovieItem downloadItem) {
		// Changes progress fields on a row that insertDownloadItem created earlier. When no row
		// matches the four keys, nothing changes and nothing is inserted.
		SQLiteDatabase db = getWritableDatabase();
		StringBuilder sb = new StringBuilder();
		sb.append("UPDATE ");
		sb.append(tableDownload);
		sb.append(" SET orderId=?");
		sb.append(",currentProgress=?");
		sb.append(",percentage=?");
		sb.append(",downloadUrl=?");
		sb.append(",progressCount=?");
		sb.append(",downloadState=?");
		sb.append(" WHERE courseId=?");
		sb.append(" and chapterId=?");
		sb.append(" and myClassId=?");
		sb.append(" and teacherId=?").append(";");
		// Argument order must follow the placeholders: six SET values first, then the four WHERE
		// keys.
		db.execSQL(sb.toString(), new Object[] { String.valueOf(downloadItem.getOrderId()),
				downloadItem.getCurrentProgress(),
				String.valueOf(downloadItem.getPercentage()),
				String.valueOf(downloadItem.getDownloadUrl()),
				downloadItem.getProgressCount(),
				downloadItem.getDownloadState(),
				String.valueOf(downloadItem.getCourseId()),
				String.valueOf(downloadItem.getChapterId()),
				String.valueOf(downloadItem.getMyClassId()),
				String.valueOf(downloadItem.getTeacherId()) });
	}
	
	/**
	 * 删除正在下载的内容
	 * @param downloadItem
	 */
	public void deleteDownloadItem(DownloadMovieItem downloadItem) {
		// Removes only the download-progress row; detail, chapter and class tables are untouched.
		SQLiteDatabase db = getWritableDatabase();
		
		StringBuilder sb = new StringBuilder();
		sb.append("delete from ");
		sb.append(tableDownload);
		sb.append(" WHERE courseId=?");
		sb.append(" and chapterId=?");
		sb.append(" and myClassId=?");
		sb.append(" and teacherId=?").append(";");
		
		db.execSQL(sb.toString(), new Object[] { String.valueOf(downloadItem.getCourseId()),
				String.valueOf(downloadItem.getChapterId()),
				String.valueOf(downloadItem.getMyClassId()),
				String.valueOf(downloadItem.getTeacherId()) });
	}

	/**
	 * Inserts a detail row unless one with the same id already exists; called first by
	 * saveOfflineCourse.
	 */
	private void insertOfflineDetail(DownloadEntity detail) {

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		StringBuilder sb = new StringBuilder();
		sb.append("select count(*)").append(" from ").append(tableDetail).append(" where ").append("id");
		sb.append(" =?");

		try {
			// Duplicates are judged by id alone, so a second save with an existing id leaves the
			// stored row unchanged.
			cursor = db.rawQuery(sb.toString(), new String[] { String.valueOf(detail.getId()) });
			if (null != cursor) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
				}
			}

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				// 如果不存在，则插入
				if (cursor.getInt(0) <= 0) {

					ContentValues values = new ContentValues();
					// orderId is the field every reader treats as the downloaded file's path.
					values.put("id", detail.getId());
					values.put("courseName", detail.getCourseName());
					values.put("chapterId", detail.getChapterId());
					values.put("myClassId", detail.getMyClassId());
					values.put("teacherId", detail.getTeacherId());
					values.put("yearTf", detail.getYearTf());
					values.put("orderId", detail.getOrderId());
					values.put("expireDate", detail.getExpireDate());
					db.insert(tableDetail, null, values);
				}

				cursor.moveToNext();
			}
		} finally {

			if (null != cursor) {
				cursor.close();
			}
		}
	}

	/**
	 * 课程所有
	 * 
	 * @return 所有下载视频详细列表
	 */
	public List<DownloadEntity> getOfflineDetails() {

		List<DownloadEntity> details = null;
		// Lists every detail row whose file still exists, deleting rows whose file is missing as a
		// side effect.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append(tableDetail);

		cursor = db.rawQuery(sb.toString(), null);
		if (null != cursor) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
		}

		DownloadEntity detail = null;
		details = new ArrayList<DownloadEntity>();
		int i = 0;
		// i walks columns 0 to 7 and is reset to 0 for each row, so every row is read from column
		// 0.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			detail = new DownloadEntity();
			detail.setId(cursor.getInt(i) + "");
			i++;
			detail.setCourseName(cursor.getString(i));
			i++;
			detail.setChapterId(cursor.getString(i));
			i++;
			detail.setMyClassId(cursor.getString(i));
			i++;
			detail.setTeacherId(cursor.getString(i));
			i++;
			detail.setYearTf(cursor.getString(i));
			i++;
			detail.setOrderId(cursor.getString(i));
			i++;
			detail.setExpireDate(cursor.getString(i));
			i = 0;

			//如果文件不存在，则删除
			if(!new File(detail.getOrderId()).exists()){
				// Passes the row's id as the courseId argument, which deleteOfflineDetail uses to
				// remove this row.
				deleteOfflineDetail(detail.getMyClassId(), detail.getTeacherId(), detail.getChapterId(), detail.getId());//可不考虑章
			} else {
				details.add(detail);
			}
			cursor.moveToNext();
		}

		if (null != cursor) {
			cursor.close();
		}

		return details;
	}
	
	/**
	 * 章下离线课程
	 * @param id 章Id 
	 * @return 某章下所有下载视频详细列表
	 */
	public List<DownloadEntity> getOfflineDetailsByChapter(final String id) {

		List<DownloadEntity> details = null;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		// The SQL sort compares expireDate as text, for example "10&&a" before "2&&b"; the numeric
		// re-sort below puts 2 before 10.
		cursor = db.rawQuery("select * from " + tableDetail + " where chapterId =? order by expireDate asc",
				new String[] { String.valueOf(id) });
		// 章下没有课程时删除该章
		if (null != cursor && cursor.getCount() > 0) {
			cursor.moveToFirst();
		} else {
			// A chapter with no detail rows is deleted here. A chapter whose rows all disappear in
			// the file check below stays until the next call.
			db.execSQL("delete from " + tableChapter + " where id =?", new Object[] { String.valueOf(id) });
		}

		DownloadEntity detail = null;
		details = new ArrayList<DownloadEntity>();
		int i = 0;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			detail = new DownloadEntity();
			detail.setId(cursor.getInt(i) + "");
			i++;
			detail.setCourseName(cursor.getString(i));
			i++;
			detail.setChapterId(cursor.getString(i));
			i++;
			detail.setMyClassId(cursor.getString(i));
			i++;
			detail.setTeacherId(cursor.getString(i));
			i++;
			detail.setYearTf(cursor.getString(i));
			i++;
			detail.setOrderId(cursor.getString(i));
			i++;
			detail.setExpireDate(cursor.getString(i));
			i = 0;

			//如果文件不存在，则删除
			if(!new File(detail.getOrderId()).exists()){
				deleteOfflineDetail(detail.getMyClassId(), detail.getTeacherId(), detail.getChapterId(), detail.getId());//可不考虑章
			} else {
				details.add(detail);
			}
			cursor.moveToNext();
		}

		// Exchange sort that leaves position j holding the smallest remaining prefix after each
		// outer pass. Example: prefixes 3, 1, 2 become 1, 3, 2 after j=0, then 1, 2, 3 after j=1.
		int ilsPosstion = 0;
		int istops = 0;

		// 按 expireDate 中 && 前的数字升序排序
		for (int j = 0; j < details.size() - 1; j++) {
			for (int k = j + 1; k < details.size(); k++) {

				istops = 0;
				try {
					// A prefix that does not parse as an integer counts as 0, so such rows move to
					// the front.
					istops = Integer.valueOf(details.get(j).getExpireDate()
							.split("&&")[0]);
				} catch (NumberFormatException e) {

				}

				ilsPosstion = 0;
				try {
					ilsPosstion = Integer.valueOf(details.get(k).getExpireDate()
							.split("&&")[0]);

				} catch (NumberFormatException e) {
					
				}

				// Swaps only on a strict greater-than, so equal prefixes are not exchanged
				// directly.
				if (istops > ilsPosstion) {
					DownloadEntity tp = details.get(k);
					details.set(k, details.get(j));
					details.set(j, tp);
				}
			}
		}

		if (null != cursor) {
			cursor.close();
		}

		return details;
	}
	
	/**
	 * 获取离线课程
	 * @param id 离线课程Id
	 * @return 离线课程实体
	 */
	public DownloadEntity getOfflineDetailById(final String id) {

		DownloadEntity detail = null;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		// Returns null when no row has this id or when its file is missing.
		cursor = db.rawQuery("select * from " + tableDetail + " where id =?", new String[] { String.valueOf(id) });

		if (null != cursor) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				// Every matching row is copied into the same object, so with several rows the last
				// one read wins.
				detail = new DownloadEntity();
				int i = 0;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {

					detail.setId(cursor.getInt(i) + "");
					i++;
					detail.setCourseName(cursor.getString(i));
					i++;
					detail.setChapterId(cursor.getString(i));
					i++;
					detail.setMyClassId(cursor.getString(i));
					i++;
					detail.setTeacherId(cursor.getString(i));
					i++;
					detail.setYearTf(cursor.getString(i));
					i++;
					detail.setOrderId(cursor.getString(i));
					i++;
					detail.setExpireDate(cursor.getString(i));
					i = 0;

					//如果文件不存在，则删除
					if(!new File(detail.getOrderId()).exists()){
						// The row is removed from the table and the caller gets null, as if it had
						// never been saved.
						deleteOfflineDetail(detail.getMyClassId(), detail.getTeacherId(), detail.getChapterId(), detail.getId());//可不考虑章
						detail = null;
						break;
					}

					cursor.moveToNext();
				}
			}
		}

		if (null != cursor) {
			cursor.close();
		}

		return detail;
	}

	/**
	 * 删除章节课程
	 * @param myClassId 内部班级Id
	 * @param teacherId 老师Id
	 * @param chapterId 章Id
	 * @param courseId 课程Id
	 */
	public void deleteOfflineDetail(String myClassId, String teacherId, String chapterId, String courseId) {
		
		// Selects rows by id = courseId, deletes the file named in each row, then deletes the
		// rows. Chapter and class rows are left for the lazy cleanup in the chapter and class
		// readers.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		cursor = db.rawQuery("select * from " + tableDetail + " where id =? order by expireDate asc",
				new String[] { String.valueOf(courseId) });
		if (null != cursor) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
			}
		}
		
		// 删除已下载的文件
		cursor.moveToFirst();
		File file = null;
		while (!cursor.isAfterLast()) {
			
			// Column 6 is orderId, the stored file path; delete on a path that no longer exists
			// just returns false.
			file = new File(cursor.getString(6));
			if(file != null){
				file.delete();
			}
			
			cursor.moveToNext();
		}
		// Rows are deleted only after the loop, because the file paths are read from them.
		db.execSQL("delete from " + tableDetail + " where id =?", new Object[] { String.valueOf(courseId) });
		
		if (null != cursor) {
			cursor.close();
		}
	}
	
	/**
	 * Inserts a chapter unless a row with the same id exists; the first save of a chapter fixes
	 * its name and expireDate.
	 */
	private void insertOfflineChapter(ClassGroup chapter) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		StringBuilder sb = new StringBuilder();
		sb.append("select count(*)").append(" from ").append(tableChapter).append(" where ").append("id");
		sb.append(" =?");

		try {

			cursor = db.rawQuery(sb.toString(), new String[] { String.valueOf(chapter.getId()) });
			if (null != cursor) {
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
				}
			}
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// 如果不存在，则插入
				if (cursor.getInt(0) <= 0) {
					
					ContentValues values = new ContentValues();
					values.put("id", chapter.getId());
					values.put("chapterName", chapter.getChapterName());
					values.put("myClassId", chapter.getMyClassId());
					values.put("teacherId", chapter.getTeacherId());
					values.put("yearTf", chapter.getYearTf());
					values.put("expireDate", chapter.getExpireDate());
					db.insert(tableChapter, null, values);
				}
				cursor.moveToNext();
			}
		} finally {

			if (null != cursor) {
				cursor.close();
			}
		}
	}

	/**
	 * 获取内部班级列表下所有章
	 * 
	 * @param myClassId
	 *            内部班级Id
	 * @param teacherId
	 *            老师Id
	 * @return 内部班级下所有章
	 */
	public List<ClassGroup> getOfflineChapters(final String myClassId, String teacherId) {

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		List<ClassGroup> chapters = null;

		// Chapters for one class and teacher, first ordered by id and then re-sorted by the
		// numeric expireDate prefix.
		cursor = db.rawQuery("select * from " 
									+ tableChapter 
									+ " where "			//两个条件
										// 内部班级Id
										+ "myClassId =?"
										+ " and "
										// 老师Id
										+ "teacherId =?"
										+ " order by id asc",
				new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		//如果为空则删除内部班级
		if (null != cursor && cursor.getCount() > 0) {
			cursor.moveToFirst();
		} else {
			// No chapters left means the class row is deleted here. The empty list built below is
			// still returned.
			db.execSQL("delete from " + tableMyClass 
					+ " where " 
					// 内部班级Id
						+ "myClassId =?"
						+ " and " 
						// 老师Id
						+ "teacherId =?",
					new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		}

		int i = 0;
		chapters = new ArrayList<ClassGroup>();
		ClassGroup chapter = null;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			
			chapter = new ClassGroup();

			chapter.setId(cursor.getInt(i) + "");
			i++;
			chapter.setChapterName(cursor.getString(i));
			i++;
			chapter.setMyClassId(cursor.getString(i));
			i++;
			chapter.setTeacherId(cursor.getString(i));
			i++;
			chapter.setYearTf(cursor.getString(i));
			i++;
			chapter.setExpireDate(cursor.getString(i));
			i = 0;

			chapters.add(chapter);
			cursor.moveToNext();
		}

		// 按 expireDate 中 && 前的数字升序排序
		int ilsPosstion = 0;
		int istops = 0;
		// Same exchange sort as in getOfflineDetailsByChapter; a non-numeric prefix counts as 0.
		for (int j = 0; j < chapters.size() - 1; j++) {
			for (int k = j + 1; k < chapters.size(); k++) {

				istops = 0;
				try {

					istops = Integer.valueOf(chapters.get(j).getExpireDate()
										.split("&&")[0]);
					
				} catch (NumberFormatException e) {
					
				}

				ilsPosstion = 0;
				try {

					ilsPosstion = Integer.valueOf(chapters.get(k).getExpireDate().split(
							"&&")[0]);
					
				} catch (NumberFormatException e) {
					
				}

				if (istops > ilsPosstion) {
					ClassGroup tp = chapters.get(k);
					chapters.set(k, chapters.get(j));
					chapters.set(j, tp);
				}

			}
		}

		if (null != cursor) {
			cursor.close();
		}

		return chapters;
	}
	
	/**
	 * 删除章
	 * @param myClassId 内部班级Id
	 * @param teacherId 老师Id
	 * @param chapterId 章Id
	 */
	public void deleteOfflineChapter(String myClassId, String teacherId, String chapterId) {
		
		// Deletes every file under the chapter, then the chapter row and its detail rows. The
		// class row stays until getOfflineChapters finds it empty.
		SQLiteDatabase db = getWritableDatabase();
		
		Cursor cursor = db.rawQuery("select * from " + tableDetail + " where chapterId =? order by expireDate asc"
				, new String[] { String.valueOf(chapterId) });
		if (null != cursor) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
			}
		}
		
		// 删除已下载的文件
		File file = null;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			
			file = new File(cursor.getString(6));
			if(file != null){
				file.delete();
			}
			
			cursor.moveToNext();
		}
		
		// Both deletes key on chapterId, matched against the chapter table's id and the detail
		// table's chapterId.
		db.execSQL("delete from " + tableChapter + " where id =?", new Object[] { String.valueOf(chapterId) });
		db.execSQL("delete from " + tableDetail + " where chapterId =?", new Object[] { String.valueOf(chapterId) });
		
		if (null != cursor) {
			cursor.close();
		}
	}

	/**
	 * Inserts a class unless one with the same myClassId and teacherId exists.
	 */
	private void insertOfflineMyClass(ClassItem myClass) {

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		StringBuilder sb = new StringBuilder();
		sb.append("select count(*)").append(" from ").append(tableMyClass).append(" where ").append("myClassId");
		sb.append(" =?");
		sb.append(" and ").append("teacherId");
		sb.append(" =?");
		try {
			cursor = db.rawQuery(sb.toString(),
					new String[] { String.valueOf(myClass.getMyClassId()), String.valueOf(myClass.getTeacherId()) });
			if (null != cursor) {
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
				}
			}
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// 如果不存在，则插入
				if (cursor.getInt(0) <= 0) {

					ContentValues values = new ContentValues();
					values.put("myClassId", myClass.getMyClassId());
					values.put("myClassName", myClass.getMyClassName());
					values.put("teacherId", myClass.getTeacherId());
					values.put("teacherName", myClass.getTeacherName());
					values.put("yearTf", myClass.getYearTf());
					// Written only on first insert, so later saves into the same class do not
					// raise this count.
					values.put("downCount", myClass.getDownCount());
					values.put("expireDate", myClass.getExpireDate());

					db.insert(tableMyClass, null, values);
				}
				cursor.moveToNext();
			}
			
			
		} finally {

			if (null != cursor) {
				cursor.close();
			}
		}
	}

	/**
	 * 查询所有内部班级
	 * @return 内部班级列表
	 */
	public List<ClassItem> getOfflineMyClasses() {

		// Lists all class rows in table order, with no filtering.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append(tableMyClass);

		List<ClassItem> myClasses = new ArrayList<ClassItem>();
		try {

			cursor = db.rawQuery(sb.toString(), null);
			if (null != cursor) {
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
				}
			}
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				ClassItem myClass = new ClassItem();
				// Columns 0 to 7 follow the order in onCreate's class-table definition.
				myClass.setIdAuto(cursor.getInt(0));
				myClass.setMyClassId(cursor.getString(1));
				myClass.setMyClassName(cursor.getString(2));
				myClass.setTeacherId(cursor.getString(3));
				myClass.setTeacherName(cursor.getString(4));
				myClass.setYearTf(cursor.getString(5));
				myClass.setDownCount(cursor.getString(6));
				myClass.setExpireDate(cursor.getString(7));
				
				myClasses.add(myClass);
				cursor.moveToNext();
			}
			
		} finally {

			if (null != cursor) {
				cursor.close();
			}
		}
		return myClasses;
	}

	/**
	 * 删除内部班级
	 * @param myClassId 内部班级Id
	 * @param teacherId 内部班级老师Id
	 */
	public void deleteOfflineMyClass(String myClassId, String teacherId) {
		
		// Deletes all files for one class and teacher, then the rows in the class, chapter and
		// detail tables.
		SQLiteDatabase db = getWritableDatabase();
		
		// Shared by the three deletes below, since each one matches on myClassId and teacherId.
		Object[] whereArgs = new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) };
		
		Cursor cursor = db.rawQuery("select * from " + tableDetail + " where "
				// 内部班级Id
					+ "myClassId =?"
					+ " and "
					// 老师Id
					+ "teacherId =? order by expireDate asc"
				, new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		if (null != cursor) {
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
			}
		}
		
		// 删除已下载的文件
		File file = null;
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			
			file = new File(cursor.getString(6));
			if(file != null){
				file.delete();
			}
			
			cursor.moveToNext();
		}
		
		// Files are deleted first because their paths live in the detail rows removed last.
		db.execSQL("delete from " + tableMyClass + " where " 
										// 内部班级Id
											+ "myClassId =?"
											+ " and " 
											// 老师Id
											+ "teacherId =?", whereArgs);
		db.execSQL("delete from " + tableChapter + " where " 
				// 内部班级Id
					+ "myClassId =?"
					+ " and " 
					// 老师Id
					+ "teacherId =?", whereArgs);
		db.execSQL("delete from " + tableDetail + " where " 
				// 内部班级Id
					+ "myClassId =?"
					+ " and " 
					// 老师Id
					+ "teacherId =?", whereArgs);
		
		if (null != cursor) {
			cursor.close();
		}
	}
}
