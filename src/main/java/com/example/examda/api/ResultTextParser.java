/*
 * Returns the result field of list as text when list is a JSON object, otherwise the top-level
 * msg, so the returned String may come from either field.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ResultTextParser implements ResponseParser {
    final QuestionBankApi api;

    ResultTextParser(QuestionBankApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject obj = json.optJSONObject("list");
        if (obj != null) {
            return obj.optString("result");
        }
        return json.optString("msg");
    }
}
