/*
 * Parses the news detail reply into a NewsDetailEntity. As a side effect, it caches the same
 * "list" JSON in UserSession under the news id, together with the time it was saved.
 */
package com.example.examda.module.information.api;

import android.content.Context;

import com.example.examda.api.ResponseParser;
import com.example.examda.manager.UserSession;
import com.example.examda.module.information.entitys.NewsDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;

class NewsDetailParser implements ResponseParser {
    final InformationApi api;
    private final Context context;
    private final String newsId;

    NewsDetailParser(InformationApi api, Context context, String newsId) {
        this.api = api;
        this.context = context;
        this.newsId = newsId;
    }

    @Override
    public Object parse(JSONObject json) {
        // 进行json解析
        NewsDetailEntity jsonToBean = null;
        // If "list" is missing or is not an object, getJSONObject throws JSONException. The stack
        // trace is then printed, nothing is stored, and null is returned.
        try {
            jsonToBean = NewsDetailEntity.getNewsDetailEntity(json.getJSONObject("list").toString());
            // The key is newsId joined with "", so newsId "42" stores the JSON under "42" and the
            // time under "42time", and a null newsId gives the key "null".
            UserSession.getInstance(context).put(newsId + "", json.getJSONObject("list").toString());
            // 时间进行保存，存到键值对newsId+time=""
            UserSession.getInstance(context).put(newsId + "time", System.currentTimeMillis() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonToBean;
    }
}
