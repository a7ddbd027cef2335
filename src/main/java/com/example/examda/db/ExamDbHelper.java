/*
 * Local SQLite store for exam papers in the file netschoolquestion.db at schema version 3. It
 * holds a paper list per class, JSON text for paper details and question lists, answers, load
 * times and a CandoPaper table. getInstance hands out one shared helper. Each load or delete
 * method opens the writable database, runs one statement, reads rows by column position into
 * entity objects and closes the database. Each delete method touches only one table.
 */
package com.example.examda.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.entitys.CachedJsonRecord;
import com.example.examda.entitys.CachedPaperItem;
import com.example.examda.entitys.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class ExamDbHelper extends SQLiteOpenHelper {
	
	/**
	 * Created by the first getInstance call and then reused.
	 */
	private static ExamDbHelper instance = null;
	
	private final String paperListTable = "PaperList";
	private final String detailsDownTable = "DetailsDown";
	private final String questionListDownTable = "QuestionListDown";
	private final String questionAnswerTable = "QuestionAnswer";
	private final String questionLoadTable = "QuestionLoad";
	private final String candoPaperTable="CandoPaper";
	
	/**
	 * Raising the version number (3) makes SQLiteOpenHelper call onUpgrade for files made at an
	 * older version.
	 */
	private ExamDbHelper(Context context) {
		super(context, "netschoolquestion.db", null, 3);
	}
	
	public static ExamDbHelper getInstance(Context context) {
		// Later calls return the same helper and ignore the context they pass.
		if (instance == null) {
			instance = new ExamDbHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A fresh database gets the full version-3 schema here, including isSpe and CandoPaper,
		// and onUpgrade is not called for it; any new upgrade step must also be mirrored here.
		// Table names are written out in these statements, so they must match the name constants
		// above.
		String paperListSql = "CREATE TABLE PaperList("
				+ "classId TEXT,"
				+ "paperId TEXT,"
				+ "completedTf TEXT,"
				+ "clickNum TEXT,"
				+ "addDate TEXT,"
				+ "isCourse TEXT,"
				+ "isNew TEXT,"
				+ "isRec TEXT,"
				+ "paperName TEXT,"
				+ "isSpe TEXT)";
		db.execSQL(paperListSql);
		
		String detailsDownSql = "CREATE TABLE DetailsDown("
				+ "paperId TEXT,"
				+ "json TEXT)";
		db.execSQL(detailsDownSql);
		
		String questionListDownSql = "CREATE TABLE QuestionListDown("
				+ "paperId TEXT,"
				+ "json TEXT)";
		db.execSQL(questionListDownSql);
		
		String questionAnswerSql = "CREATE TABLE QuestionAnswer("
				+ "paperId TEXT,"
				+ "examId TEXT,"
				+ "userAnswer TEXT,"
				+ "examType TEXT)";
		db.execSQL(questionAnswerSql);
		
		String questionLoadSql = "CREATE TABLE QuestionLoad("
				+ "paperId TEXT,"
				+ "addTime TEXT)";
		db.execSQL(questionLoadSql);
		
		String candoPaperSql = "CREATE TABLE CandoPaper ("
				+"paperId TEXT,"
				+"cando TEXT)";
		db.execSQL(candoPaperSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Apply every step between the stored version and the current one
		if(oldVersion < 2){
			// ALTER TABLE appends the column at the end, so isSpe sits at index 9 in both fresh
			// and upgraded files, which loadPapers relies on.
			String updateSql = "ALTER TABLE PaperList add column isSpe TEXT";
			db.execSQL(updateSql);
		}
		if (oldVersion < 3){
			String candoPaperSql = "CREATE TABLE CandoPaper ("
					+"paperId TEXT,"
					+"cando TEXT)";
			db.execSQL(candoPaperSql);
		}
	}
	
	public List<CachedPaperItem> loadPapers(String classId) {
		List<CachedPaperItem> listReturn = null;
		
		SQLiteDatabase db = getWritableDatabase();
		
		String sql = "select * from " + paperListTable + " where classId =?";
		
		// String.valueOf turns a null classId into the text "null", which then matches only rows
		// whose classId is that text.
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(classId) });
		
		if(cursor != null) {
			
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			
			// If reading throws, the catch returns the list built so far.
			try {
				listReturn = new ArrayList<CachedPaperItem>();
				
				cursor.moveToFirst();
				// On an empty result moveToFirst fails and isAfterLast is already true, so an
				// empty list is returned.
				while (!cursor.isAfterLast()) {
					CachedPaperItem item = new CachedPaperItem();
					// Indexes follow the column order of select *, which is the CREATE TABLE
					// order.
					item.setClassId(cursor.getString(0));
					item.setPaperId(cursor.getString(1));
					// completedTf and clickNum are stored as TEXT but read with getInt, relying on
					// SQLite to convert the text to an integer.
					item.setCompletedTf(cursor.getInt(2));
					item.setClickNum(cursor.getInt(3));
					item.setAddDate(cursor.getString(4));
					item.setIsCourse(cursor.getString(5));
					item.setIsNew(cursor.getString(6));
					item.setIsRec(cursor.getString(7));
					item.setPaperName(cursor.getString(8));
					item.setIsSpe(cursor.getString(9));					
					listReturn.add(item);
					
					cursor.moveToNext();
				}
				
				if (cursor != null) {
					cursor.close();
				}
				
				db.close();				
				return listReturn;
			} catch (Exception ex) {				
			}
		}
		
		return listReturn;
	}
	
	/**
	 * Removes every PaperList row with this paperId, whatever its classId; the other tables keep
	 * their rows for that paper.
	 */
	public void deletePaper(String paperId) {
		SQLiteDatabase db = getWritableDatabase();
		String sql = "delete from " + paperListTable + " where paperId =?";
		db.execSQL(sql, new Object[] { String.valueOf(paperId) });
		db.close();
	}
	
	/**
	 * Returns one ValueHolder per DetailsDown row for the paper, in table order, or an empty list
	 * when there are none.
	 */
	public List<ValueHolder> loadPaperDetails(String paperId) {
		SQLiteDatabase db = getWritableDatabase();
		
		String sql = "select * from " + detailsDownTable + " where paperId =?";
		
		Cursor cursor= db.rawQuery(sql, new String[] { String.valueOf(paperId) });
		
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		
		List<ValueHolder> listReturn = new ArrayList<ValueHolder>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ValueHolder holder = new ValueHolder();
			holder.setPaperId(cursor.getString(0));
			holder.setJson(cursor.getString(1));
			listReturn.add(holder);
			cursor.moveToNext();
		}
		
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return listReturn;
	}
	
	public void deletePaperDetails(String paperId) {
		SQLiteDatabase db = getWritableDatabase();
		String sql = "delete from " + detailsDownTable + " where paperId =?";
		db.execSQL(sql, new Object[] { String.valueOf(paperId) });
		db.close();
	}
	
	/**
	 * Reads every QuestionListDown row with no filter; moveToNext starts from the position before
	 * the first row, so each row is visited once.
	 */
	public List<CachedJsonRecord> loadQuestionLists() {
		List<CachedJsonRecord> listReturn = new ArrayList<CachedJsonRecord>();
		
		SQLiteDatabase db = getWritableDatabase();
		
		String sql = "select * from " + questionListDownTable;
		Cursor cursor = db.rawQuery(sql, null);
		
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {				
				CachedJsonRecord cachedQuestionListRecord = new CachedJsonRecord();
				cachedQuestionListRecord.setPaperId(cursor.getString(0));
				cachedQuestionListRecord.setJson(cursor.getString(1));
				listReturn.add(cachedQuestionListRecord);			
			}
			
			cursor.close();
		}
		
		db.close();
		
		return listReturn;
	}
	
	/**
	 * Removes all rows matching paperId in this one table and does nothing when none match; the
	 * two delete methods below behave the same way for their own tables.
	 */
	public void deleteQuestionLists(String paperId) {
		SQLiteDatabase db = getWritableDatabase();
		String sql = "delete from " + questionListDownTable + " where paperId =?";
		db.execSQL(sql, new Object[] { String.valueOf(paperId) });
		db.close();
	}
	
	public void deleteQuestionAnswers(String paperId) {
		SQLiteDatabase db = getWritableDatabase();
		String sql = "delete from " + questionAnswerTable + " where paperId =?";
		db.execSQL(sql, new Object[] { String.valueOf(paperId) });
		db.close();
	}
	
	public void deleteQuestionLoads(String paperId) {
		SQLiteDatabase db = getWritableDatabase();
		String sql = "delete from " + questionLoadTable + " where paperId =?";
		db.execSQL(sql, new Object[] { String.valueOf(paperId) });
		db.close();
	}
	
}
