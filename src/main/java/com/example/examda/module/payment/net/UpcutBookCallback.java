/*
 * Parser that OrderApi.upcutBook supplies to handleMessage; it yields only the msg string from the
 * response.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

/**
 * 升级课程的响应回调
 */
class UpcutBookCallback implements ResponseParser {
    final OrderApi owner;

    UpcutBookCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
