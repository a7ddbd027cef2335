/*
 * Returns the "list" field of the InformationApi.loadConfig reply as a string. An object there
 * comes back as its JSON text, and an absent field gives "".
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class ConfigParser implements ResponseParser {
    final InformationApi api;

    ConfigParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("list");
    }
}
