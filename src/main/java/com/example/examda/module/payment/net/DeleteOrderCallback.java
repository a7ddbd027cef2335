/*
 * Parser that OrderApi.deleteOrder pairs with its request; it reduces the response to the msg
 * string alone.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

/**
 * 删除订单的响应回调
 */
class DeleteOrderCallback implements ResponseParser {
    final OrderApi owner;

    DeleteOrderCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
