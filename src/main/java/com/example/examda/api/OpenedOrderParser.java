/*
 * Converts the response's "list" object into an OpenedOrder by re-serialising it to a string for
 * OpenedOrder.getOpenedOrder.
 */
package com.example.examda.api;

import com.example.examda.module.review.entitys.OpenedOrder;

import org.json.JSONObject;

class OpenedOrderParser implements ResponseParser {
    final ExamApi2 owner;

    OpenedOrderParser(ExamApi2 exam){
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject list = json.optJSONObject("list");
        // A missing or non-object "list" returns null, so a successful response can still carry a
        // null result.
        if (list == null) {
            return null;
        }
        return OpenedOrder.getOpenedOrder(list.toString());
    }
}
