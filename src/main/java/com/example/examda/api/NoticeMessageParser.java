package com.example.examda.api;

import org.json.JSONObject;

/** Returns the msg field of the response. */
class NoticeMessageParser implements ResponseParser {
    NoticeMessageParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        // Returns an empty string when the response carries no msg field.
        return result.optString("msg");
    }
}
