/*
 * Turns an area-list reply into a list of Areas, one per element of its "list" array, and also
 * stores the whole reply in the UserSession for the given context.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.Areas;
import com.example.examda.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AreaListParser implements ResponseParser {
    final ExamApi api;
    private final Context context;

    AreaListParser(ExamApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        List<Areas> areas = new ArrayList<Areas>();
        JSONArray array = response.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                areas.add(Areas.getAreas((JSONObject) array.opt(i)));
            }
        }
        // The string concatenation stores the full JSON text of the reply, not the parsed list, so
        // a reply without a "list" array is still saved while an empty list is returned.
        UserSession.getInstance(context).saveAreas("" + response);
        return areas;
    }
}
