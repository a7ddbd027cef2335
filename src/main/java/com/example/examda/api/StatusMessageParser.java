package com.example.examda.api;

import org.json.JSONObject;

/**
 * The server's "msg" text; an absent key gives "".
 */
class StatusMessageParser implements ResponseParser {
    final ExamApi owner;

    StatusMessageParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        // A non-string "msg" comes back as its text form: a number 5 gives "5".
        return response.optString("msg");
    }
}
