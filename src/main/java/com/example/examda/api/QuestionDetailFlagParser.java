/*
 * Builds a PageResult whose count comes from the reply and whose data is an NQuestionDetailEntity
 * built from the reply's "list" object, with includeDetail passed through to the builder.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;

import org.json.JSONObject;

class QuestionDetailFlagParser implements ResponseParser {
    final ExamApi3 owner;
    private final Context context;
    private final boolean includeDetail;

    QuestionDetailFlagParser(ExamApi3 owner, Context context,
            boolean includeDetail) {
        this.owner = owner;
        this.context = context;
        this.includeDetail = includeDetail;
    }

    @Override
    public Object parse(JSONObject root) {
        PageResult pageResult = new PageResult();
        pageResult.setCount(root.optInt("count"));
        JSONObject objQes = root.optJSONObject("list");
        // Without a "list" object the page carries only its count and no data.
        if (objQes != null) {
            pageResult.setData(NQuestionDetailEntity
                    .getNQuestionDetailEntity(context, objQes, includeDetail));
        }
        return pageResult;
    }
}
