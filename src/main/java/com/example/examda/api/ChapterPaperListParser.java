/*
 * Turns a reply into a flat list of KnowledgeStatEntity, one per element of its "list" array, with
 * no paging fields.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ChapterPaperListParser implements ResponseParser {
    final QuestionBankApi owner;

    ChapterPaperListParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<KnowledgeStatEntity> items = new ArrayList<KnowledgeStatEntity>();
        JSONArray array = response.optJSONArray("list");
        // A missing or non-array "list" gives a count of 0, so the result is an empty list rather
        // than null.
        int count = array != null ? array.length() : 0;
        for (int i = 0; i < count; i++) {
            items.add(KnowledgeStatEntity.fromJson(array.optJSONObject(i)));
        }
        return items;
    }
}
