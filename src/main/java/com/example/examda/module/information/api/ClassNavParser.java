/*
 * Builds the nav cells in array order: each entry of the "list" array is read back as JSON text
 * with optString and mapped by Gson through NavEntity.getNavEntity; a response without the array
 * yields an empty Vector, not null.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.information.entitys.NavEntity;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the "list" array into the Vector of nav grid cells the news home expects.
 */
class ClassNavParser implements ResponseParser {
    final InformationApi api;

    ClassNavParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONArray jsonArray = json.optJSONArray("list");
        Vector<NavEntity> list = new Vector<NavEntity>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(NavEntity.getNavEntity(jsonArray.optString(i)));
            }
        }
        return list;
    }
}
