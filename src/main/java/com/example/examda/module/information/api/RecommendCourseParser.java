/*
 * Reads the response's "list" array entry by entry, passing each as JSON text to
 * RecommendCourse.getRecommendCourse, and returns the courses in array order; without the array
 * the list is empty, so get(0) on the result throws.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.module.information.entitys.RecommendCourse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the "list" array into recommended courses; callers use the first one.
 */
class RecommendCourseParser implements ResponseParser {
    final InformationApi api;

    RecommendCourseParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<RecommendCourse> list = new ArrayList<RecommendCourse>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(RecommendCourse.getRecommendCourse(jsonArray.optString(i)));
            }
        }
        return list;
    }
}
