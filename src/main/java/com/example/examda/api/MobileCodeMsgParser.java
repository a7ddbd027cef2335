/*
 * Returns the response's msg text; optString yields an empty string rather than null when msg is
 * missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MobileCodeMsgParser implements ResponseParser {
    final AccountApi api;

    MobileCodeMsgParser(AccountApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
