/*
 * Reads allIntegral and tomorrowScore from the response's list object into a map keyed by those
 * names, as Integer values.
 */
package com.example.examda.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class IntegralParser implements ResponseParser {
    final AccountApi api;

    IntegralParser(AccountApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject list = json.optJSONObject("list");
        // optInt stores 0 for either field when it is missing or not numeric.
        map.put("allIntegral", list.optInt("allIntegral"));
        map.put("tomorrowScore", list.optInt("tomorrowScore"));
        return map;
    }
}
