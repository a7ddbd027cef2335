/*
 * Returns the "content" string of the reply's "list" object, or an empty string when that object
 * is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class KnowledgeDetailParser implements ResponseParser {
    final QuestionBankApi owner;

    KnowledgeDetailParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        JSONObject list = response.optJSONObject("list");
        return list != null ? list.optString("content") : "";
    }
}
