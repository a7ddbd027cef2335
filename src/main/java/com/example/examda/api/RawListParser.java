/*
 * Returns the reply's "list" value as text via optString, empty when the key is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class RawListParser implements ResponseParser {
    final ExamApi3 owner;

    RawListParser(ExamApi3 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("list");
    }
}
