/*
 * Response parser that hands back the nested "list" JSON object of a reply, or null when that key
 * is missing or is not an object.
 */
package com.example.examda.module.own.profile;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class ListParser implements ResponseParser {

    final ProfileRequest request;

    ListParser(ProfileRequest request) {
        this.request = request;
    }

    @Override
    public Object parse(JSONObject obj) {
        return obj.optJSONObject("list");
    }
    
}
