/*
 * Parser used by OrderApi.buildWechatSign; it returns the list field as a plain string, with no
 * decoding step.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class BuildWechatSignCallback implements ResponseParser {
    final OrderApi owner;

    BuildWechatSignCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("list");
    }
}
