/*
 * Returns the "list" field of the InformationApi.praiseComment reply as a string, or "" when it is
 * absent.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class PraiseParser implements ResponseParser {
    final InformationApi api;

    PraiseParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("list");
    }

}
