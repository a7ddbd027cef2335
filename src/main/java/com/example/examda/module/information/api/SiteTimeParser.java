/*
 * Parses the venue and registration reply from InformationApi.loadCalendar into a map. The map has
 * at most two entries: "siteTime", one ExamSchedule, and "stepList", a list of ExamSchedule. For
 * example, {"siteTime":{…},"stepList":[{…},{…}]} gives one schedule and a two-item list.
 */
package com.example.examda.module.information.api;

import com.example.examda.api.ResponseParser;
import com.example.examda.entitys.ExamSchedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SiteTimeParser implements ResponseParser {
    final InformationApi api;

    SiteTimeParser(InformationApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        // 传下来的是对象，list里边就是siteTime和stepList，分别解析
        JSONObject jsonObject = json.optJSONObject("list");
        Map<String, Object> map = new HashMap<String, Object>();

        if (jsonObject != null) {
            JSONObject jsonObject2 = jsonObject.optJSONObject("siteTime");
            JSONArray jsonArray = jsonObject.optJSONArray("stepList");
            // Both keys are added only when "siteTime" is an object. Without it, any "stepList" is
            // ignored and the returned map is empty, never null.
            if (jsonObject2 != null) {
                map.put("siteTime", ExamSchedule.fromJson(jsonObject2));
                List<ExamSchedule> list = new ArrayList<ExamSchedule>();
                // A missing "stepList" still puts an empty list under "stepList", because the loop
                // stops at once when the array is null.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    if (jsonArray != null && jsonArray.length() > 0) {
                        list.add(ExamSchedule.fromJson((JSONObject) jsonArray.opt(i)));
                    }
                }
                map.put("stepList", list);
            }
        }
        return map;
    }
}
