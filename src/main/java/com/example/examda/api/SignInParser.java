/*
 * Flattens the sign-in "list" object into a map. The "signInDate" and "scoreArr" arrays become
 * Integer lists under "signList" and "scorelist". "serieslogNum", "logCount" and "logDate" keep
 * their names. Missing arrays give empty lists, missing numbers give 0 and a missing date gives an
 * empty string.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SignInParser implements ResponseParser {
    final AccountApi api;

    SignInParser(final AccountApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject response) {
        final List<Integer> signList = new ArrayList<>();
        final Map<String, Object> signMap = new HashMap<>();
        final JSONObject jsonObject = response.optJSONObject("list");
        final JSONArray jsonarr = jsonObject.optJSONArray("signInDate");
        final int serieslogNum = jsonObject.optInt("serieslogNum");
        final int logCount = jsonObject.optInt("logCount");
        final String getLogDate = jsonObject.optString("logDate");
        final JSONArray jsonArray = jsonObject.optJSONArray("scoreArr");
        final List<Integer> scorelist = new ArrayList<>();
        if (null != jsonarr) {
            for (int i = 0; i < jsonarr.length(); i++) {
                // optInt turns an entry that is not a number or numeric string into 0. So [1, 3,
                // "x"] yields [1, 3, 0], and each list always has its array's length.
                final int signInDate = jsonarr.optInt(i);
                signList.add(signInDate);
            }
        }
        if (null != jsonArray) {
            for (int j = 0; j < jsonArray.length(); j++) {
                final int score = jsonArray.optInt(j);
                scorelist.add(score);
            }
        }
        signMap.put("signList", signList);
        signMap.put("serieslogNum", serieslogNum);
        signMap.put("logCount", logCount);
        signMap.put("scorelist", scorelist);
        signMap.put("logDate", getLogDate);
        return signMap;
    }
}
