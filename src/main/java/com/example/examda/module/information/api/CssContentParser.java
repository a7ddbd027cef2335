/*
 * Splits the "list" object of the InformationApi.loadMyClassHtml reply into a map whose "css" and
 * "content" keys each hold a string.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class CssContentParser implements ResponseParser {
    final InformationApi api;

    CssContentParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("list");
        Map<String, Object> map = new HashMap<String, Object>();
        // A missing "list" object yields null, which the callers read as no page.
        if (jsonObject == null) {
            return null;
        }
        // Either value is an empty string when the server leaves that field out, so once "list"
        // exists the map holds both keys.
        map.put("css", jsonObject.optString("css"));
        map.put("content", jsonObject.optString("content"));
        return map;
    }

}
