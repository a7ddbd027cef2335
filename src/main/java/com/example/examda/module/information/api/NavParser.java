/*
 * Each entry of the response's "list" array is passed as JSON text to
 * ColumnNewsNav.getColumnNewsNav and added in array order; when the response has no "list" array
 * the result is an empty list rather than null.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.information.entitys.ColumnNewsNav;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the "list" array into column nodes; each node carries its child columns.
 */
class NavParser implements ResponseParser {
    final InformationApi api;

    NavParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ColumnNewsNav> list = new ArrayList<ColumnNewsNav>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(ColumnNewsNav.getColumnNewsNav(jsonArray.optString(i)));
            }
        }
        return list;
    }
}
