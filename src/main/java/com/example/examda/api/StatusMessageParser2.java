package com.example.examda.api;

import org.json.JSONObject;

/** Returns the msg field of the response. */
class StatusMessageParser2 implements ResponseParser {
    StatusMessageParser2(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        // optString yields an empty string, never null, when msg is absent or the response has no
        // such key.
        return result.optString("msg");
    }
}
