/*
 * Turns each object in the response's list array into a Paging entry, returning an empty list when
 * the array is missing or empty.
 */
package com.example.examda.api;

import com.example.examda.entitys.Paging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parses list of type/unreadNum/description entries. */
class MessageTypeListParser implements ResponseParser {
    MessageTypeListParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        JSONArray list = result.optJSONArray("list");
        List<Paging> msgTypes = new ArrayList<>();
        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                // Paging is reused as a holder: pageNo carries type, pageSize carries unreadNum
                // and label carries description.
                Paging p = new Paging();
                // Each element must be a JSON object, or the cast fails.
                p.setPageNo(((JSONObject) list.opt(i)).optInt("type"));
                p.setPageSize(((JSONObject) list.opt(i)).optInt("unreadNum"));
                p.setLabel(((JSONObject) list.opt(i)).optString("description"));
                msgTypes.add(p);
            }
        }
        return msgTypes;
    }
}
