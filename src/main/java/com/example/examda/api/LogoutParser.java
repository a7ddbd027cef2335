package com.example.examda.api;

import com.example.examda.entitys.RedBag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's coupons ("list") as RedBag items.
 */
class LogoutParser implements ResponseParser {
    final AccountApi owner;

    LogoutParser(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<RedBag> items = new ArrayList<RedBag>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // RedBag.fromJson as null.
                items.add(RedBag.fromJson(array.optJSONObject(i)));
            }
        }
        // Always a List, never null; an absent "list" gives an empty one.
        return items;
    }
}
