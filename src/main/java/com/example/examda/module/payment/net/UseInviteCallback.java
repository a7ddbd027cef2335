/*
 * Parser paired with OrderApi.useInvite; it returns the msg field of the response as a string.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

// 使用邀请码的响应回调
class UseInviteCallback implements ResponseParser {
    final OrderApi owner;

    UseInviteCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
