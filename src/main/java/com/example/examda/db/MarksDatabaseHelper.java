/*
 * Stores subject records in a local SQLite table and hands them back as GetMarks objects, while
 * also registering push tags named after the subjects. A single shared helper comes from
 * getInstance, which also records the context that loadAllMarks later uses for the session check
 * and the push call. onCreate and onUpgrade define the column order, and loadAllMarks depends on
 * it because it reads each column by fixed index. insertMarks skips a classId that is already
 * stored. deleteByClassId and clearMarks remove rows but leave the table in place.
 */
package com.example.examda.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.entitys.GetMarks;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目管理
 */
public class MarksDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * onCreate, onUpgrade and loadAllMarks build their SQL from this field, but insertMarks,
	 * deleteByClassId and clearMarks write the literal name, so the two only agree while this
	 * value stays "GetMarks".
	 */
	private final String tableName = "GetMarks";
	/**
	 * 当前科目数据库版本
	 */
	private static final int DB_VERSION=3;
	

	/**
	 * 用于管理科目
	 */
	private MarksDatabaseHelper(Context context) {
		super(context, "new_"+"GetMarks.db", null, DB_VERSION);
	}

	private static MarksDatabaseHelper instance = null;
	private static Context appContext;//每次获取实例时更新，用于设置推送标签

	/**
	 * Only the first call builds the helper from the given context; later calls reuse it and only
	 * replace appContext.
	 */
	public static MarksDatabaseHelper getInstance(Context context) {
		if (instance == null)
			instance = new MarksDatabaseHelper(context);
		appContext=context;
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// The column order here is the contract for loadAllMarks, which reads classId at index 0
		// through type9 at index 18.
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append(tableName);
		sb.append("(");
		sb.append("classId TEXT,");//课程ID
		sb.append("newsClassId TEXT,");//新闻分类编号
		sb.append("classCname TEXT,");//课程名
		sb.append("classEname TEXT,");//课程英文名
		sb.append("courseClassId TEXT,");//课程分类编号
		sb.append("parentId TEXT,");//课程父级ID
		sb.append("isCourseShow number,");//是否在课程列表中显示
		sb.append("tikuFlag number,");//是否有科目题库
		sb.append("vipTypes number,");
		sb.append("isBookEnable number,");
		sb.append("type1 number,");
		sb.append("type2 number,");
		sb.append("type3 number,");
		sb.append("type4 number,");
		sb.append("type5 number,");
		sb.append("type6 number,");
		sb.append("type7 number,");
		sb.append("type8 number,");
		sb.append("type9 number");
		sb.append(")");
		db.execSQL(sb.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// ADD COLUMN appends at the end of the table, so this step keeps vipTypes ahead of the
			// columns added below, in the same order onCreate uses. An upgrade from 1 to 3 runs
			// both blocks and adds eleven columns; an upgrade from 2 to 3 runs only the second
			// block.
			if(oldVersion == 1){
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN vipTypes number");
			}
			if(oldVersion <= 2 && newVersion == 3){
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN isBookEnable number");//isBookEnable
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type1 number");//type1
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type2 number");//type2
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type3 number");//type3
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type4 number");//type4
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type5 number");//type5
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type6 number");//type6
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type7 number");//type7
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type8 number");//type8
				db.execSQL("ALTER TABLE "+ tableName + " ADD COLUMN type9 number");//type9
			}
	}

	 /**
	 * 往课程记录里插入数据
	 */
	public void insertMarks(GetMarks mark) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor c = null;
		// count(*) always returns exactly one row, so the loop below runs once and inserts only
		// when that count is 0. A classId that already exists is left unchanged, not updated.
		String sql = "select count(*)from GetMarks where classId =?";
		try {
			c = db.rawQuery(sql, new String[]{String.valueOf(mark.getClassId())});
			if (c != null && c.getCount() > 0)
				c.moveToFirst();
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// 防止重复插入
				if (c.getInt(0) <= 0) {
					ContentValues cv = new ContentValues();
					cv.put("classId", mark.getClassId());
					cv.put("newsClassId", mark.getNewsClassId());
					cv.put("classCname", mark.getClassCname());
					cv.put("classEname", mark.getClassEname());
					cv.put("courseClassId", mark.getCourseClassId());
					cv.put("parentId", mark.getParentId());
					cv.put("isCourseShow", mark.getCourseShow());
					cv.put("tikuFlag", mark.getTikuFlag());
					cv.put("vipTypes", mark.getVipTypes());
					cv.put("isBookEnable", mark.getIsBookEnable());
					cv.put("type1", mark.getType1());
					cv.put("type2", mark.getType2());
					cv.put("type3", mark.getType3());
					cv.put("type4", mark.getType4());
					cv.put("type5", mark.getType5());
					cv.put("type6", mark.getType6());
					cv.put("type7", mark.getType7());
					cv.put("type8", mark.getType8());
					cv.put("type9", mark.getType9());
					db.insert(tableName, null, cv);
				}
				c.moveToNext();
			}
		} finally {
			if (c != null)
				c.close();
		}
		db.close();
	}
	
	 /**
	 * 读取全部科目，并以科目名设置推送标签
	 */
	public List<GetMarks> loadAllMarks() {
		SQLiteDatabase   db = this.getWritableDatabase();
		Cursor c = db.rawQuery("select * from " + tableName, null);
		List<GetMarks> markslist=new ArrayList<GetMarks>();
		
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			
	        Tag[] tag = null;		
			
			// There is one tag slot per row, plus one more when member info is present and
			// whitelisted. For example, 5 rows and a whitelisted member give 6 slots, and index 5
			// is filled after the loop.
			if(AppManager.getInstance().isMemberInfoEmpty(appContext) || !UserSession.getInstance(appContext).getMemberInfo().isWhitelisted())
	        	tag = new Tag[c.getCount()];
	        else//白名单   增加一个标签
	        	tag = new Tag[c.getCount() + 1];
			
			c.moveToFirst();
			int i = 0;
			while (!c.isAfterLast()) {
				
				GetMarks mark = new GetMarks();	
			
				// These indexes follow the column order from onCreate, which a select * returns.
				mark.setClassId(c.getString(0));
				mark.setNewsClassId(c.getString(1));
				mark.setClassCname(c.getString(2));
				mark.setClassEname(c.getString(3));
				mark.setCourseClassId(c.getString(4));
				mark.setParentId(c.getString(5));
				mark.setCourseShow(c.getInt(6));
				mark.setTikuFlag(c.getInt(7));
				mark.setVipTypes(c.getInt(8));
				mark.setIsBookEnable(c.getInt(9));
				mark.setType1(c.getInt(10));
				mark.setType2(c.getInt(11));
				mark.setType3(c.getInt(12));
				mark.setType4(c.getInt(13));
				mark.setType5(c.getInt(14));
				mark.setType6(c.getInt(15));
				mark.setType7(c.getInt(16));
				mark.setType8(c.getInt(17));
				mark.setType9(c.getInt(18));	

			        Tag t = new Tag();
			        t.setName(mark.getClassCname());
			        tag[i] = t;			       
					markslist.add(mark);
				c.moveToNext();
				i++;
			}
			
			// This repeats the sizing condition from above, so the extra slot at index getCount()
			// exists exactly when it is written here.
			if(!AppManager.getInstance().isMemberInfoEmpty(appContext) && UserSession.getInstance(appContext).getMemberInfo().isWhitelisted()){//白名单   增加一个标签
			        Tag t0 = new Tag();
			        t0.setName("测试");
			        tag[c.getCount()] = t0;
		    }	
			
		    // All tags go to the push SDK in one call. This happens only when the table has rows,
		    // so an empty table returns an empty list and sets no tags.
		    PushManager.getInstance().setTag(appContext, tag);
		}
		if (c != null)
			c.close();
		db.close();
		return markslist;
	}
	 

 	/**
 	 * 删除单个科目操作
 	 */
 	public void deleteByClassId(String classId){
 		SQLiteDatabase db = this.getWritableDatabase();
 		// String.valueOf turns a null classId into the text "null", so the delete then matches
 		// only rows holding that literal value.
 		db.execSQL("delete from GetMarks where classId =?", new Object[]{String.valueOf(classId)});
 		db.close();
 	}
		
	public void clearMarks() {
		SQLiteDatabase db = this.getWritableDatabase();
		// This removes every row but keeps the table and its schema, so later inserts still work.
		db.execSQL("delete from GetMarks");
		db.close();
	}

}
