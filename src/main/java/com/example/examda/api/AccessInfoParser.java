package com.example.examda.api;

import com.example.examda.entitys.Task;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The point tasks ("list") as Task items.
 */
class AccessInfoParser implements ResponseParser {
    final ExamApi owner;

    AccessInfoParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        // A new list on each call, never null. It is returned typed as Object, so callers cast it
        // to List<Task>.
        List<Task> items = new ArrayList<Task>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an element that isn't an object, and that null goes
                // to Task.fromJson as it is.
                items.add(Task.fromJson(array.optJSONObject(i)));
            }
        }
        return items;
    }
}
