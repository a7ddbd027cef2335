/*
 * Maps the response's "list" object to an Order through Order.fromJson, which is handed null when
 * "list" is missing or is not an object.
 */
package com.example.examda.api;

import com.example.examda.entitys.Order;

import org.json.JSONObject;

class DetailParser implements ResponseParser {
    final ExamApi2 owner;

    DetailParser(ExamApi2 exam){
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {

        return Order.fromJson(json.optJSONObject("list"));

    }
}
