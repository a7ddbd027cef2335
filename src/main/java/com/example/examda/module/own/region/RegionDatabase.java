/*
 * Answers region lookups from the SQLite file landDivide.db. On first use the file is copied from
 * assets into the app cache directory, and later calls open that copy. Each query opens the
 * database, maps the rows into UserInfoBean objects and closes the cursor and the database.
 */
package com.example.examda.module.own.region;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.examda.module.own.bean.UserInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RegionDatabase {

    public Context context;
    public static RegionDatabase instance;

    public RegionDatabase(final Context context) {
        this.context = context;
    }

    public static RegionDatabase getInstance(final Context context) {
        // The instance field is returned only when it is already set. This method does not assign
        // it.
        return (instance == null) ? (new RegionDatabase(context)) : instance;
    }

    public SQLiteDatabase openDatabase(final Context context) {
        SQLiteDatabase db = null;
        final File cacheFile = new File(context.getCacheDir()
                + "/landDivide.db");
        if (cacheFile.exists()) {
            db = SQLiteDatabase.openOrCreateDatabase(cacheFile, null);
        } else { // 确定在assets目录下存在该数据库文件时， 执行以下copy操作，
            try {
                final InputStream is = context.getAssets().open(
                        "landDivide.db");
                final FileOutputStream fos = new FileOutputStream(cacheFile);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies the asset in 1 KB chunks until read returns no bytes.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (final IOException e) {
                e.printStackTrace();
                // An IOException during the copy returns null.
                return db;
            }
            // Recursing after the copy opens the file, which now exists, through the first branch.
            db = openDatabase(context);
        }
        return db;
    }

    /**
     * 地址 查询
     */
    public List<UserInfoBean> query(final String whereClause,
                                           final String[] whereArgs) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<UserInfoBean> result = new ArrayList<>();
        try {
            db = openDatabase(context);
            // Reads the code, name and superior columns, filtered by the caller's clause and
            // arguments.
            cursor = db.query("landDivide", new String[]{"code",
                            "name", "superior"}, whereClause,
                    whereArgs, null, null, null);
            result = new ArrayList<UserInfoBean>();
            if (cursor.getCount() > 0) {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
                        .moveToNext()) {
                    final UserInfoBean region = new UserInfoBean();
                    // The listeners read the code through getName and the name through getPhone.
                    region.setName(cursor.getString(0));
                    region.setPhone(cursor.getString(1));
                    // The superior column goes into the email field.
                    region.setEmail(cursor.getString(2));
                    result.add(region);
                }
            } else {
                // No matching rows gives null rather than an empty list. If openDatabase returned
                // null, the query throws, the exception is caught, and the empty list is returned
                // instead.
                return null;
            }
        } catch (final Exception e) {
            // 出错时返回已读取到的数据
        } finally {
            // The database is closed only together with an open cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                db.close();
            }
        }
        return result;
    }
}
