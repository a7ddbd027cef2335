/*
 * Turns the response's list object into a ChapterConditionEntity through its static factory; when
 * list is absent or is not a JSON object, parse returns null instead.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;

import org.json.JSONObject;

class ChapterConditionParser2 implements ResponseParser {
    final QuestionBankApi api;

    ChapterConditionParser2(QuestionBankApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject obj = json.optJSONObject("list");
        if (obj != null) {
            return ChapterConditionEntity.getChapterConditionEntity(obj);
        }
        return null;
    }
}
