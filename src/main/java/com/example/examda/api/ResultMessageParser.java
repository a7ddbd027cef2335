package com.example.examda.api;

import org.json.JSONObject;

/** Returns the msg field of the response. */
class ResultMessageParser implements ResponseParser {
    ResultMessageParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        // Missing msg gives an empty string rather than null, so callers need no null check.
        return result.optString("msg");
    }
}
