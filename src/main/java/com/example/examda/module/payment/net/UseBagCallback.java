/*
 * Parser used by OrderApi.useBag; it reduces the JSON response to its msg field as a string.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

// 使用红包的响应回调
class UseBagCallback implements ResponseParser {
    final OrderApi owner;

    UseBagCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
