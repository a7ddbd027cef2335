/*
 * Builds a CourseDetail from a response's "list" object through CourseDetail.getCourseDetail;
 * optJSONObject passes null when that key is missing or not an object.
 */
package com.example.examda.module.review.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.review.entitys.CourseDetail;

import org.json.JSONObject;

class CourseDetailParser implements ResponseParser {
    final ReviewApi owner;

    CourseDetailParser(ReviewApi api) {
        owner = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return CourseDetail.getCourseDetail(json.optJSONObject("list"));
    }
}
