/*
 * Copies protocolCount and objectId from the response's list object into a map as Integers.
 */
package com.example.examda.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ProtocolInfoParser implements ResponseParser {
    final QuestionBankApi api;

    ProtocolInfoParser(QuestionBankApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        JSONObject obj = json.optJSONObject("list");
        // Each key is added only when list exists and contains it, so callers must test
        // containsKey; an absent list yields an empty map, not null.
        if (obj != null && obj.has("protocolCount")) {
            map.put("protocolCount", obj.optInt("protocolCount"));
        }
        if (obj != null && obj.has("objectId")) {
            map.put("objectId", obj.optInt("objectId"));
        }
        return map;
    }
}
