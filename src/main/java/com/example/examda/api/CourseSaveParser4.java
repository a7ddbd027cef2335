/*
 * Follows the same steps as CourseSaveParser. It parses a UserInfo2 from "list", passes it to
 * AppManager.setMemberInfo, then calls MarksDatabaseHelper.loadAllMarks for the stored Context.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.manager.AppManager;
import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.UserInfo2;

import org.json.JSONObject;

class CourseSaveParser4 implements ResponseParser {
    final AccountApi api;
    private final Context context;

    CourseSaveParser4(final AccountApi api, final Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        final UserInfo2 user = UserInfo2.fromJson(response.optJSONObject("list"));
        AppManager.getInstance().setMemberInfo(context, user);
        // Comes after setMemberInfo, so the member info is already passed on when the marks are
        // reloaded.
        MarksDatabaseHelper.getInstance(context).loadAllMarks();
        return user;
    }
}
