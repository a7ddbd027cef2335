/*
 * Turns a reply into an ArrayList of DailyRecordEntity, one per element of its "list" array.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.DailyRecordEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ClassDateListParser implements ResponseParser {
    final QuestionBankApi owner;

    ClassDateListParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        ArrayList<DailyRecordEntity> records = new ArrayList<DailyRecordEntity>();
        JSONArray array = response.optJSONArray("list");
        // A missing or non-array "list" gives a count of 0, so callers get an empty list, never
        // null.
        int count = array != null ? array.length() : 0;
        for (int i = 0; i < count; i++) {
            records.add(DailyRecordEntity.fromJson(array.optJSONObject(i)));
        }
        return records;
    }
}
