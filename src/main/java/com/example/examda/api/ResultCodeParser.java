/*
 * Returns the integer result inside list when list is a JSON object, otherwise the top-level msg
 * string, so callers receive either an Integer or a String.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ResultCodeParser implements ResponseParser {
    final QuestionBankApi api;

    ResultCodeParser(QuestionBankApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject obj = json.optJSONObject("list");
        if (obj != null) {
            return obj.optInt("result");
        }
        return json.optString("msg");
    }
}
