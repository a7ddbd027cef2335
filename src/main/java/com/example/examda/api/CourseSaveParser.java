/*
 * Builds a UserInfo2 from the response's "list" object and gives it to AppManager.setMemberInfo.
 * It then calls loadAllMarks on the MarksDatabaseHelper instance for the same Context and returns
 * the user.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.manager.AppManager;
import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.UserInfo2;

import org.json.JSONObject;

class CourseSaveParser implements ResponseParser {
    final AccountApi api;
    private final Context context;

    CourseSaveParser(final AccountApi api, final Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        final UserInfo2 user = UserInfo2.fromJson(response.optJSONObject("list"));
        // 存储用户UserInfo2
        AppManager.getInstance().setMemberInfo(context, user);
        // Runs only after setMemberInfo has returned, so the new member info has already been
        // handed over when marks are loaded.
        MarksDatabaseHelper.getInstance(context).loadAllMarks();
        return user;
    }
}
