/*
 * Returns the top-level "msg" string of a response, or empty when absent; ExamApi2.sendWords uses
 * it for its reply.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageTextParser19 implements ResponseParser {
    final ExamApi2 api;

    MessageTextParser19(final ExamApi2 api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("msg");
    }
}
