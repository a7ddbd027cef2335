package com.example.examda.api;

import com.example.examda.entitys.News;
import com.example.examda.entitys.PageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of favourite news: "count", "pgIndex", "pgSize" and the News items of "list".
 */
class NewsPageParser implements ResponseParser {
    final ExamApi owner;

    NewsPageParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult result = new PageResult();
        // Absent paging fields read as 0 through optInt.
        result.setCount(response.optInt("count"));
        result.setPgIndex(response.optInt("pgIndex"));
        result.setPgSize(response.optInt("pgSize"));
        List<News> items = new ArrayList<News>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // News.fromJson as null.
                items.add(News.fromJson(array.optJSONObject(i)));
            }
        }
        // Set even when empty, so the page always carries a list rather than null.
        result.setList(items);
        return result;
    }
}
