/*
 * Returns Invitation.fromJson applied to the response's "list" object, storing nothing on the way.
 */
package com.example.examda.api;

import org.json.JSONObject;

class LessonParser implements ResponseParser {
    final AccountApi api;

    LessonParser(final AccountApi api) { this.api = api; }

    @Override
    public Object parse(JSONObject response) {
        return com.example.examda.entitys.Invitation.fromJson(response.optJSONObject("list"));
    }
}
