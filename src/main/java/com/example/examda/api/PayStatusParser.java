package com.example.examda.api;

import com.example.examda.entitys.Order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The orders ("list") as Order items.
 */
class PayStatusParser implements ResponseParser {
    final ExamApi2 owner;

    PayStatusParser(ExamApi2 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<Order> items = new ArrayList<Order>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // Order.fromJson as null.
                items.add(Order.fromJson(array.optJSONObject(i)));
            }
        }
        // Always a List, never null, even when "list" is absent.
        return items;
    }
}
