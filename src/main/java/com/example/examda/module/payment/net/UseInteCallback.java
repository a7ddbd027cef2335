/*
 * Parser used by OrderApi.useInte; it returns the msg string and ignores the other fields.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

// 使用智豆的响应回调
class UseInteCallback implements ResponseParser {
    final OrderApi owner;

    UseInteCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
