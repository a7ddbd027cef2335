/*
 * Builds a ChapterGroup from the reply's "list" object: two counts are copied onto the group, then
 * one ChapterEntity2 is added per element of easyErrorList.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity2;
import com.example.examda.module.newQuesBank.entitys.ChapterGroup;

import org.json.JSONArray;
import org.json.JSONObject;

class EasyErrorParser implements ResponseParser {
    final QuestionBankApi owner;

    EasyErrorParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        ChapterGroup group = new ChapterGroup();
        JSONObject list = response.optJSONObject("list");
        // With no "list" object the group comes back with nothing set, so callers always get a
        // non-null group.
        if (list == null) {
            return group;
        }
        // The two counts are kept as strings through setCode and setName; a missing key gives an
        // empty string.
        group.setCode(list.optString("downCount"));
        group.setName(list.optString("examCount"));
        JSONArray chapters = list.optJSONArray("easyErrorList");
        int count = chapters != null ? chapters.length() : 0;
        // A missing or empty easyErrorList returns the group with only the counts filled in.
        if (count <= 0) {
            return group;
        }
        for (int i = 0; i < count; i++) {
            group.addChapter(ChapterEntity2.fromJson((JSONObject) chapters.opt(i)));
        }
        return group;
    }
}
