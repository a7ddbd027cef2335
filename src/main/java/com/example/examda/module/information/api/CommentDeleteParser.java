/*
 * Reads the reply to InformationApi.deleteComment as the string in its "list" field; optString
 * gives an empty string when the field is missing.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class CommentDeleteParser implements ResponseParser {
    final InformationApi api;

    CommentDeleteParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("list");
    }

}
