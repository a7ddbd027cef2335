package com.example.examda.api;

import com.example.examda.entitys.WebLink;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The exam check links of a class and area ("list") as WebLink items.
 */
class ClassAreaParser implements ResponseParser {
    final ExamApi owner;

    ClassAreaParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<WebLink> items = new ArrayList<WebLink>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // WebLink.fromJson as null.
                items.add(WebLink.fromJson(array.optJSONObject(i)));
            }
        }
        // Always a List, never null; a "list" that is not an array also gives an empty one.
        return items;
    }
}
