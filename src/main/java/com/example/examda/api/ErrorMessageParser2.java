package com.example.examda.api;

import org.json.JSONObject;

/** Returns the msg field of the response. */
class ErrorMessageParser2 implements ResponseParser {
    ErrorMessageParser2(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        // An absent msg field gives an empty string, not null.
        return result.optString("msg");
    }
}
