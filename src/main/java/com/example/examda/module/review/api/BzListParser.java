/*
 * Turns a response into a GetBzList built from the first object of its "list" array.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.GetBzList;

import org.json.JSONArray;
import org.json.JSONObject;

class BzListParser implements ResponseParser {
    final ReviewApi owner;

    BzListParser(ReviewApi api) {
        owner = api;
    }

    @Override
    public Object parse(JSONObject json) {
        GetBzList result = new GetBzList();
        JSONArray list = json.optJSONArray("list");
        // A missing or empty array returns the freshly built, empty GetBzList instead of null.
        if (list != null && list.length() > 0) {
            result = GetBzList.getGetBzList((JSONObject) list.opt(0));
        }
        return result;
    }
}
