/*
 * Reads the comment count for InformationApi.loadCommentCount from the "list" field as an int.
 * optInt gives 0 when the field is missing or not numeric.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class CountParser implements ResponseParser {
    final InformationApi api;

    CountParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optInt("list");
    }

}
