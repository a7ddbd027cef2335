package com.example.examda.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The addresses of the uploaded files: "list" as an array is joined with ",", otherwise read as
 * text.
 */
class UploadParser implements ResponseParser {
    final AccountApi owner;

    UploadParser(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        JSONArray array = response.optJSONArray("list");
        // Plain text under "list" is returned as it stands; an absent key gives "".
        if (array == null) {
            return response.optString("list");
        }
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            // Comma only between paths: ["a.png","b.png"] gives "a.png,b.png"; an empty array
            // gives "".
            if (i > 0) {
                paths.append(",");
            }
            paths.append(array.optString(i));
        }
        return paths.toString();
    }
}
