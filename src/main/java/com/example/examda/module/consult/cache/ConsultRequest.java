/*
 * SQLite helper that remembers which news ids have been seen, storing each with the local date it
 * was recorded. markRead adds an id only when it is not stored yet. getReadIds returns every
 * stored id. submit removes ids recorded 15 or more days ago.
 */
package com.example.examda.module.consult.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ConsultRequest extends SQLiteOpenHelper {

    /**
     * Each row holds the id as its text primary key plus the date it was added.
     */
    private final String tableName="Newsmind";
    private static ConsultRequest instance = null;

    public ConsultRequest(Context context) {
        // onCreate runs only when the NewsDetail.db file does not exist yet.
        super(context, "NewsDetail.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE "+tableName+"(_id TEXT PRIMARY KEY,news_bean_add_time DATE)");
    }

    /**
     * 记录新闻id，已记录过时返回false
     */
    public boolean markRead(String id) {
        boolean success = false;
        SQLiteDatabase db = getWritableDatabase();
        // A null id becomes the text "null" through String.valueOf.
        Cursor cursor = db.rawQuery("select _id from "+tableName+" where _id= ?", new String[]{String.valueOf(id)});
        if (!cursor.moveToNext()) {
            // Stores today's local date without a time of day, which submit later compares
            // against.
            db.execSQL("insert into "+tableName+" values(+?,date(CURRENT_TIMESTAMP,'localtime'))", new Object[]{String.valueOf(id)});
            db.close();
            success = true;
        } else {
            db.close();
        }

        // True only when a row was inserted, so a second call with the same id returns false.
        return success;
    }


    /**
     * 取出已保存的所有新闻Id
     *
     * @return
     */
    public List<String> getReadIds() {

        Cursor c = null;
        SQLiteDatabase db = null;
        List<String> ids = new ArrayList<String>();
        try {
            db = this.getWritableDatabase();
            c = db.rawQuery("select _id from "+tableName, null);
            // An empty table yields an empty list.
            if (c != null && c.moveToNext()) {
                do {
                    ids.add(c.getString(0));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // On an exception, the ids read before it are still returned.
            e.getMessage();
        } finally {
            if (c != null)
                c.close();
            db.close();
        }
        return ids;
    }

    /**
     * 删除过期的新闻Id
     */
    public void submit() {
        Cursor c = null;
        SQLiteDatabase db = getWritableDatabase();
        // The julianday difference counts whole days, so an id stored 10 days ago gives 10 and is
        // kept, while one stored 15 days ago is selected.
        c = db.rawQuery("SELECT _id from "+tableName+" where (SELECT julianday(date(CURRENT_TIMESTAMP,'localtime'))-julianday(news_bean_add_time) as t) >= 15", null);
        if (c != null && c.moveToNext()) {
            List<String> ids = new ArrayList<String>();
            do
                ids.add(c.getString(0));
            while (c.moveToNext());
            if (ids.size() > 0) {
                for (int j = 0; j < ids.size(); j++) {
                    db.delete(tableName, "_id=?", new String[]{ids.get(j)});
                }
            }
        } else {
            db.close();
        }
    }






    /**
     * The schema is not migrated between versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
