/*
 * Reads "level" and "accountType" from the "list" object, taking 0 for either when absent, and
 * stores both in the UserSession for the Context. It returns the "list" object itself, so callers
 * can still read any other field.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.manager.UserSession;

import org.json.JSONObject;

class UserLevelParser implements ResponseParser {
    final AccountApi api;
    private final Context context;

    UserLevelParser(final AccountApi api, final Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        final JSONObject jsonObject = response.optJSONObject("list");
        final int level = jsonObject.optInt("level");
        final int accountType = jsonObject.optInt("accountType");
        UserSession.getInstance(context).setAccountType(accountType);
        UserSession.getInstance(context).setLevel(level);
        return jsonObject;
    }
}
