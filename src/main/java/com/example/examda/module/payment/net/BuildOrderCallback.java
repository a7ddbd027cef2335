/*
 * Parser used by OrderApi.buildOrder; it returns the response's list field read as a string rather
 * than msg.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class BuildOrderCallback implements ResponseParser {
    final OrderApi owner;

    BuildOrderCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("list");
    }
}
