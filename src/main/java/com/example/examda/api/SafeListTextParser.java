/*
 * Returns the reply's "list" value as text, with a null result replaced by an empty string.
 */
package com.example.examda.api;

import org.json.JSONObject;

class SafeListTextParser implements ResponseParser {
    final ExamApi3 owner;

    SafeListTextParser(ExamApi3 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        String text = response.optString("list");
        return text == null ? "" : text;
    }
}
