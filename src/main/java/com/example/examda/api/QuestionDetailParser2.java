/*
 * Turns the response's list object into a VipAboutEntity through VipAboutEntity.fromJson,
 * returning null when list is missing or is not a JSON object.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.VipAboutEntity;

import org.json.JSONObject;

class QuestionDetailParser2 implements ResponseParser {
    final QuestionBankApi api;

    QuestionDetailParser2(QuestionBankApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject obj = json.optJSONObject("list");
        if (obj != null) {
            return VipAboutEntity.fromJson(obj);
        }
        return null;
    }
}
