package com.example.examda.api;

import com.example.examda.entitys.ExamClassList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The classes of a news navigation ("list") as ExamClassList items.
 */
class NewsNavParser implements ResponseParser {
    final ExamApi owner;

    NewsNavParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<ExamClassList> items = new ArrayList<ExamClassList>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // ExamClassList.getExamClassList as null.
                items.add(ExamClassList.getExamClassList(array.optJSONObject(i)));
            }
        }
        // Always a List, never null, even when "list" is missing or not an array.
        return items;
    }
}
