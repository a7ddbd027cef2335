/*
 * Returns the response's top-level "msg" value as text; optString yields an empty string when it
 * is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageTextParser16 implements ResponseParser {
    final AccountApi api;

    MessageTextParser16(final AccountApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("msg");
    }
}
