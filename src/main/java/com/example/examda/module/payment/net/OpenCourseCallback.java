/*
 * Parser used by OrderApi.openCourse; it extracts just the msg string from the JSON response.
 */
package com.example.examda.module.payment.net;

import com.example.examda.api.ResponseParser;

import org.json.JSONObject;

class OpenCourseCallback implements ResponseParser {
    final OrderApi owner;

    OpenCourseCallback(OrderApi owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
