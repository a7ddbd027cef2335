/*
 * Parses the reply to InformationApi.loadHotSpecials in the same way as NewsListPageParser. Each
 * element of the "list" array becomes a NewsListEntity, and count, pgIndex and pgSize come from
 * the top level, 0 when absent.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.entitys.NewsListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsListParser implements ResponseParser {
    final InformationApi api;

    NewsListParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        JSONArray jsonArray = json.optJSONArray("list");

        PageResult pr = new PageResult();
        List<NewsListEntity> list = new ArrayList<NewsListEntity>();
        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(NewsListEntity.getNewsListEntity(jsonArray.optString(i)));
            }
        }

        // The list is set even when empty, so readers get an empty list, not null, when the server
        // sends no items.
        pr.setList(list);
        pr.setCount(json.optInt("count"));
        pr.setPgIndex(json.optInt("pgIndex"));
        pr.setPgSize(json.optInt("pgSize"));

        return pr;
    }
}
