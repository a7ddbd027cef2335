package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.ExamCardDtoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer card of a paper ("list") as ExamCardDtoEntity items.
 */
class PaperMd5Parser implements ResponseParser {
    final QuestionBankApi owner;

    PaperMd5Parser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        List<ExamCardDtoEntity> items = new ArrayList<ExamCardDtoEntity>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Items keep the server's order; an element that is not an object reaches
                // ExamCardDtoEntity.getExamCardDtoEntity as null.
                items.add(ExamCardDtoEntity.getExamCardDtoEntity(array.optJSONObject(i)));
            }
        }
        // Always a List, never null; a "list" that is not an array gives an empty one.
        return items;
    }
}
