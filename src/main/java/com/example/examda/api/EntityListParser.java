/*
 * Converts the response's list array into ExchangeItem objects, one per element, and returns an
 * empty list when the array is absent or has no elements.
 */
package com.example.examda.api;

import com.example.examda.entitys.ExchangeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parses list of exchange items. */
class EntityListParser implements ResponseParser {
    EntityListParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        JSONArray list = result.optJSONArray("list");
        List<ExchangeItem> items = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // A fresh ExchangeItem is made for each element, and the list receives whatever
                // its fromJson returns.
                ExchangeItem gl = new ExchangeItem();
                items.add(gl.fromJson((JSONObject) list.opt(i)));
            }
        }
        return items;
    }
}
