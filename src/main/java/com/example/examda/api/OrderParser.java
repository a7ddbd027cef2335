/*
 * Converts the response's "list" object into a PriceSummary; ExamApi2.fetchCourseBook uses this
 * parser for its order-price request.
 */
package com.example.examda.api;

import com.example.examda.module.payment.order.PriceSummary;

import org.json.JSONObject;

class OrderParser implements ResponseParser {
    final ExamApi2 api;

    OrderParser(final ExamApi2 api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject response) {
        return PriceSummary.fromJson(response.optJSONObject("list"));
    }
}
