/*
 * Converts the response's list array into ExamTypeStat objects, one per element and in array
 * order, after setting arg1 on the Message given at construction.
 */
package com.example.examda.api;

import android.os.Message;

import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class QuestionListParser implements ResponseParser {
    final QuestionBankApi api;
    private final Message message;

    QuestionListParser(QuestionBankApi api, Message message) {
        this.api = api;
        this.message = message;
    }

    @Override
    public Object parse(JSONObject json) {
        // arg1 is written to 2 first, so it is set even when list is absent or empty and an empty
        // list comes back.
        message.arg1 = 2;
        JSONArray array = json.optJSONArray("list");
        List<ExamTypeStat> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                list.add(ExamTypeStat.fromJson(array.optJSONObject(i)));
            }
            return list;
        }
        return list;
    }
}
