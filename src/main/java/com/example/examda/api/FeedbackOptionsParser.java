package com.example.examda.api;

import com.example.examda.entitys.TypeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The feedback types ("list") as TypeItem items.
 */
class FeedbackOptionsParser implements ResponseParser {
    final ExamApi2 owner;

    FeedbackOptionsParser(ExamApi2 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<TypeItem> items = new ArrayList<TypeItem>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // TypeItem.fromJson as null.
                items.add(TypeItem.fromJson(array.optJSONObject(i)));
            }
        }
        // Always a List, never null, even when "list" is not an array.
        return items;
    }
}
