/*
 * Reduces a reply to its "msg" text; optString gives an empty string when the key is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class PaperMessageParser implements ResponseParser {
    final QuestionBankApi owner;

    PaperMessageParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        return response.optString("msg");
    }
}
