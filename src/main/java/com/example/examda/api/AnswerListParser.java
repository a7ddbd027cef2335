/*
 * Hands the response's list object to AnswerList.answerList; optJSONObject gives null when that
 * key is missing or is not an object.
 */
package com.example.examda.api;

import com.example.examda.entitys.AnswerList;

import org.json.JSONObject;

class AnswerListParser implements ResponseParser {
    AnswerListParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        JSONObject list = result.optJSONObject("list");
        return AnswerList.answerList(list);
    }
}
