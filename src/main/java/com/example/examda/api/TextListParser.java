/*
 * Returns the response's "list" value as text; ExamApi2.submitProblem receives its result through
 * this parser.
 */
package com.example.examda.api;

import org.json.JSONObject;

class TextListParser implements ResponseParser {
    final ExamApi2 api;

    TextListParser(final ExamApi2 api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("list");
    }
}
