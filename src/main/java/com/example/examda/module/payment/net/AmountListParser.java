/*
 * Parser used by OrderApi.rechargeByCard; it reads the response's list field as a number instead
 * of as a string.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class AmountListParser implements ResponseParser {
    final OrderApi owner;

    AmountListParser(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        // optDouble gives NaN when list is missing or is not numeric, so callers get NaN rather
        // than an exception.
        return json.optDouble("list");  // 卡兑换的金额
    }
}
