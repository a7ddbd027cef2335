/*
 * Reads an AppVersion from the response's "list" object and hands it, with the stored Context, to
 * AppManager.saveAppVersion. It then returns the same object, so the save call has finished before
 * the caller gets the result.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.manager.AppManager;
import com.example.examda.entitys.AppVersion;

import org.json.JSONObject;

class ChapterParser implements ResponseParser {
    final AccountApi api;
    private final Context context;

    ChapterParser(final AccountApi api, final Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        // 获取app的版本信息
        final AppVersion app = AppVersion.fromJson(response.optJSONObject("list"));
        // 存储app的版本信息
        AppManager.getInstance().saveAppVersion(context, app);
        return app;
    }
}
