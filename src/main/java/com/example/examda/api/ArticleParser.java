/*
 * Turns an article response into an ArticleEntity. Scalar fields are copied from the "list"
 * object. Its "courseList" and "specialList" arrays are each converted element by element through
 * CourseInfo.fromJson. Both lists are then put in one map under their JSON names and attached with
 * setLists, so callers read them back by those keys.
 */
package com.example.examda.api;

import com.example.examda.entitys.ArticleEntity;
import com.example.examda.entitys.CourseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ArticleParser implements ResponseParser {
    final ExamApi api;

    ArticleParser(final ExamApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject response) {
        final ArticleEntity ent = new ArticleEntity();
        final JSONObject data = response.optJSONObject("list");
        ent.setTitle(data.optString("title"));
        ent.setSubTitle(data.optString("subTitle"));
        ent.setContent(data.optString("content"));
        ent.setAddDate(data.optString("addDate"));
        ent.setSummary(data.optString("summary"));
        ent.setSpecialUrl(data.optString("specialUrl"));
        // optBoolean gives false when the key is missing, or when its value is neither a boolean
        // nor a "true"/"false" string.
        ent.setCollectState(data.optBoolean("collectState"));
        ent.setDescription(data.optString("description"));
        List<CourseInfo> specialList = new ArrayList<>();
        List<CourseInfo> courseList = new ArrayList<>();
        final Map<String, Object> map = new HashMap<>();
        final JSONArray specialListJson = (data.optJSONArray("specialList"));
        final JSONArray courseListJson = (data.optJSONArray("courseList"));
        // A missing array leaves its list empty rather than null, so the map always holds both
        // keys.
        if (null != courseListJson) {
            for (int i = 0; i < courseListJson.length(); i++) {
                // Each element must be a JSON object; any other value makes this cast throw.
                final JSONObject courseJson = (JSONObject) courseListJson.opt(i);
                final CourseInfo courseEntity = CourseInfo.fromJson(courseJson);
                courseList.add(courseEntity);
            }
        }
        if (null != specialListJson) {
            for (int i = 0; i < specialListJson.length(); i++) {
                final JSONObject specialJson = (JSONObject) specialListJson.opt(i);
                final CourseInfo specialEntity = CourseInfo.fromJson(specialJson);
                specialList.add(specialEntity);
            }
        }
        map.put("courseList", courseList);
        map.put("specialList", specialList);
        ent.setLists(map);
        return ent;
    }
}
