/*
 * Reads the reply of InformationApi.loadNewsList into a PageResult. The paging numbers come from
 * the top level. The list is built by passing each element of the "list" array, as text, to
 * NewsListEntity.getNewsListEntity.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.entitys.NewsListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsListPageParser implements ResponseParser {
    final InformationApi api;

    NewsListPageParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult pr = new PageResult();
        pr.setCount(json.optInt("count"));
        pr.setPgIndex(json.optInt("pgIndex"));
        pr.setPgSize(json.optInt("pgSize"));
        List<NewsListEntity> newsList = new ArrayList<NewsListEntity>();

        JSONArray newsJsonArray = json.optJSONArray("list");
        // When "list" is missing, is not an array or is empty, the list set on the result is empty
        // rather than null.
        if (newsJsonArray != null && newsJsonArray.length() > 0) {
            for (int i = 0; i < newsJsonArray.length(); i++) {
                // optString turns each element into its text, so an object element is handed over
                // as its JSON.
                newsList.add(NewsListEntity.getNewsListEntity(newsJsonArray.optString(i)));
            }
        }
        pr.setList(newsList);
        return pr;
    }

}
