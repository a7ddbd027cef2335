package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.BattleListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The battles (challenges) of a class ("list") as BattleListEntity items.
 */
class ClassRecordsParser implements ResponseParser {
    final QuestionBankApi owner;

    ClassRecordsParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<BattleListEntity> items = new ArrayList<BattleListEntity>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // BattleListEntity.getBattleList as null.
                items.add(BattleListEntity.getBattleList(array.optJSONObject(i)));
            }
        }
        // Always a List; a missing "list", or one that is not an array, gives an empty one.
        return items;
    }
}
