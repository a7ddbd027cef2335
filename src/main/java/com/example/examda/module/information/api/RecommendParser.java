/*
 * Each entry of the response's "list" array is passed as JSON text to
 * NewsListEntity.getNewsListEntity, giving one news row per entry in array order; without that
 * array the method returns an empty list, not null.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.information.entitys.NewsListEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the "list" array into the recommended news rows.
 */
class RecommendParser implements ResponseParser {
    final InformationApi api;

    RecommendParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<NewsListEntity> list = new ArrayList<NewsListEntity>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(NewsListEntity.getNewsListEntity(jsonArray.optString(i)));
            }
        }
        return list;
    }
}
