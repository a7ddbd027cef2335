/*
 * Parser paired with OrderApi.useCoupon; it returns the response's msg field as a string and
 * nothing else.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

// 使用优惠券的响应回调
class UseCouponCallback implements ResponseParser {
    final OrderApi owner;

    UseCouponCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
