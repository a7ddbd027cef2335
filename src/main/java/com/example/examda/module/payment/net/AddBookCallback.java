/*
 * Parser that OrderApi.addBook passes to handleMessage; it returns only the response's msg field
 * as a string.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

/**
 * 增加课程的响应回调
 */
class AddBookCallback implements ResponseParser {
    final OrderApi owner;

    AddBookCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
