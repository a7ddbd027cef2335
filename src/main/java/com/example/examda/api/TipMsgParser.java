/*
 * Takes the "msg" string from the response as the result, or an empty string when the server
 * leaves it out.
 */
package com.example.examda.api;

import org.json.JSONObject;

class TipMsgParser implements ResponseParser {
    final ExamApi2 owner;

    TipMsgParser(ExamApi2 exam) {
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
