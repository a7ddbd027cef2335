/*
 * Turns a reply into a list of ClassInfoEntity, one per element of its "list" array.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.ClassInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ClassDayListParser implements ResponseParser {
    final QuestionBankApi owner;

    ClassDayListParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<ClassInfoEntity> items = new ArrayList<ClassInfoEntity>();
        // Unlike the other list parsers, this one also accepts a null reply object, which yields
        // an empty list instead of an exception.
        JSONArray array = response != null ? response.optJSONArray("list") : null;
        int count = array != null ? array.length() : 0;
        for (int i = 0; i < count; i++) {
            items.add(ClassInfoEntity.fromJson(array.optJSONObject(i)));
        }
        return items;
    }
}
