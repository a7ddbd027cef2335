/*
 * Returns the "list" value as text; optString turns a nested object or array into its JSON string
 * and a missing key into an empty string.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ListStringParser2 implements ResponseParser {
    final ExamApi2 owner;

    ListStringParser2(ExamApi2 exam){
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {

        return json.optString("list");
    }
}
