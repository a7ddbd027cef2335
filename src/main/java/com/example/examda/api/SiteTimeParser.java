/*
 * Extracts an exam schedule from the response's "list" object into a map. "siteTime" holds its
 * siteTime parsed by ExamSchedule.fromJson, and "stepList" holds the stepList entries parsed the
 * same way. When "list" or its siteTime is missing the map comes back empty, so callers must check
 * for the keys.
 */
package com.example.examda.api;

import com.example.examda.entitys.ExamSchedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SiteTimeParser implements ResponseParser {
    final ExamApi owner;

    SiteTimeParser(ExamApi exam) {
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("list");
        Map<String, Object> map = new HashMap<String, Object>();
        if (jsonObject != null) {
            JSONObject siteTimeObject = jsonObject.optJSONObject("siteTime");
            JSONArray stepListObject = jsonObject.optJSONArray("stepList");
            // stepList is read only when siteTime exists; a missing stepList then gives an empty
            // list rather than an absent key.
            if (siteTimeObject != null) {
                map.put("siteTime", ExamSchedule.fromJson(siteTimeObject));
                List<ExamSchedule> list = new ArrayList<ExamSchedule>();
                for (int i = 0; stepListObject != null && i < stepListObject.length(); i++) {
                    if (stepListObject != null && stepListObject.length() > 0) {
                        // Each element is cast to JSONObject; a non-object element throws, and
                        // ResponseHandler reports a data error.
                        list.add(ExamSchedule.fromJson((JSONObject) stepListObject.opt(i)));
                    }
                }
                map.put("stepList", list);
            }
        }
        return map;
    }
}
