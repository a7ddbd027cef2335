/*
 * Parser used by OrderApi.payOrder; it converts the response's list object into an OrderInfo
 * through OrderInfo.fromJson.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.payment.order.OrderInfo;

import org.json.JSONObject;

class PayOrderCallback implements ResponseParser {
    final OrderApi owner;

    PayOrderCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        // 订单信息
        return OrderInfo.fromJson(json.optJSONObject("list"));
    }
}
