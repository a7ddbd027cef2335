/*
 * Turns the reply to InformationApi.addComment into its "list" field as a string, or an empty
 * string when that field is absent.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class CommentAddParser implements ResponseParser {
    final InformationApi api;

    CommentAddParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("list");
    }

}
