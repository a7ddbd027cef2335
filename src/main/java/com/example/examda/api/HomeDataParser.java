/*
 * Builds a PageResult for home data: paging fields come from the top level of the response, while
 * three arrays nested under list are each converted into a list of CourseInfo and stored in a map
 * under their JSON key names. A missing array leaves its list empty, so the map holds all three
 * keys.
 */
package com.example.examda.api;

import com.example.examda.entitys.CourseInfo;
import com.example.examda.entitys.PageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeDataParser implements ResponseParser {
    final ExamApi api;

    HomeDataParser(ExamApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult pageResult = new PageResult();
        JSONObject responseJson = json.optJSONObject("list");
        // Paging values are read from the outer object, not from list; optInt gives 0 for any that
        // are missing or not numeric.
        pageResult.setCount(json.optInt("count"));
        pageResult.setPageIndex(json.optInt("pgIndex"));
        pageResult.setPageSize(json.optInt("pgSize"));
        List<CourseInfo> newsList = new ArrayList<>();
        List<CourseInfo> courseList = new ArrayList<>();
        List<CourseInfo> groupNewsList = new ArrayList<>();
        Map<String, Object> dataMap = new HashMap<>();
        JSONArray newsArray = responseJson.optJSONArray("newsList");
        JSONArray courseArray = responseJson.optJSONArray("courseList");
        JSONArray groupNewsArray = responseJson.optJSONArray("groupNewsList");

        // Each array is walked in order, and every element is cast to JSONObject before
        // CourseInfo.fromJson builds the entry.
        if (newsArray != null) {
            for (int i = 0; i < newsArray.length(); i++) {
                newsList.add(CourseInfo
                        .fromJson((JSONObject) newsArray.opt(i)));
            }
        }
        if (courseArray != null) {
            for (int i = 0; i < courseArray.length(); i++) {
                courseList.add(CourseInfo
                        .fromJson((JSONObject) courseArray.opt(i)));
            }
        }
        if (groupNewsArray != null) {
            for (int i = 0; i < groupNewsArray.length(); i++) {
                groupNewsList.add(CourseInfo
                        .fromJson((JSONObject) groupNewsArray.opt(i)));
            }
        }
        // The map keys repeat the JSON array names, so readers fetch each list with the same
        // strings.
        dataMap.put("newsList", newsList);
        dataMap.put("courseList", courseList);
        dataMap.put("groupNewsList", groupNewsList);
        pageResult.setData(dataMap);
        return pageResult;
    }
}
