/*
 * Parses the column home page reply from InformationApi.loadNewsColumnPage, where "list" is an
 * object holding two arrays, "newsList" and "groupNewsList". Each array becomes its own list of
 * NewsListEntity, and both lists go on one PageResult with the top-level paging numbers. For
 * example, a "list" of {"newsList":[{…},{…}]} gives two news items and an empty group list.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.entitys.NewsListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsPageParser implements ResponseParser {
    final InformationApi api;

    NewsPageParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("list");
        PageResult pageResult = new PageResult();

        JSONArray newsJsonArray = null;
        // A missing "list" object leaves both arrays null, which gives two empty lists further
        // down.
        if (jsonObject != null) {
            newsJsonArray = jsonObject.optJSONArray("newsList");
        }

        List<NewsListEntity> newsList = new ArrayList<NewsListEntity>();
        if (newsJsonArray != null && newsJsonArray.length() > 0) {
            for (int i = 0; i < newsJsonArray.length(); i++) {
                // Elements of "newsList" are read as objects and turned back into JSON text before
                // parsing.
                newsList.add(NewsListEntity.getNewsListEntity(newsJsonArray.optJSONObject(i).toString()));
            }
        }

        JSONArray groupNewsJsonArray = null;
        if (jsonObject != null) {
            groupNewsJsonArray = jsonObject.optJSONArray("groupNewsList");
        }

        List<NewsListEntity> groupNewsList = new ArrayList<NewsListEntity>();
        if (groupNewsJsonArray != null && groupNewsJsonArray.length() > 0) {
            for (int i = 0; i < groupNewsJsonArray.length(); i++) {
                // optString hands each group element over as its text.
                groupNewsList.add(NewsListEntity.getNewsListEntity(groupNewsJsonArray.optString(i)));
            }
        }

        // The paging numbers are read from the top level of the reply, not from inside "list", and
        // each is 0 when absent.
        pageResult.setCount(json.optInt("count"));
        pageResult.setPgIndex(json.optInt("pgIndex"));
        pageResult.setPgSize(json.optInt("pgSize"));
        pageResult.setList(newsList);
        pageResult.setGroupList(groupNewsList);

        return pageResult;
    }
}
