/*
 * Splits one response into two AnswerList collections, read from the lables arrays of
 * list.teacherTables and list.courseTables, and returns them in a map under the keys teacher and
 * course.
 */
package com.example.examda.api;

import com.example.examda.entitys.AnswerList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Builds answer table map from teacherTables/courseTables. */
class AnswerTableMapParser implements ResponseParser {
    AnswerTableMapParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        JSONObject list = result.optJSONObject("list");
        // list and both table objects must be present, because they are dereferenced without null
        // checks.
        JSONObject teacher = list.optJSONObject("teacherTables");
        JSONObject course = list.optJSONObject("courseTables");
        Map<String, List<AnswerList>> map = new HashMap<>();
        List<AnswerList> teacherTables = new ArrayList<>();
        List<AnswerList> courseTables = new ArrayList<>();
        JSONArray teacherLables = teacher.optJSONArray("lables");
        JSONArray courseLables = course.optJSONArray("lables");
        // A missing or empty lables array just leaves that side's list empty; each element is
        // expected to be a JSON object, or the cast fails.
        if (teacherLables != null && teacherLables.length() > 0) {
            for (int i = 0; i < teacherLables.length(); i++) {
                teacherTables.add(AnswerList.answerList((JSONObject) teacherLables.opt(i)));
            }
        }
        if (courseLables != null && courseLables.length() > 0) {
            for (int i = 0; i < courseLables.length(); i++) {
                courseTables.add(AnswerList.answerList((JSONObject) courseLables.opt(i)));
            }
        }
        // Both keys are always put, so readers get an empty list, never null, for a side without
        // entries.
        map.put("teacher", teacherTables);
        map.put("course", courseTables);
        return map;
    }
}
