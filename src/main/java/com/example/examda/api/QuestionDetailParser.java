/*
 * Builds a PageResult of question detail from the reply's "list" object, picking one of two
 * NQuestionDetailEntity builders by the apiVersion given at construction.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;

import org.json.JSONObject;

class QuestionDetailParser implements ResponseParser {
    final ExamApi3 owner;
    private final Context context;
    private final int apiVersion;

    QuestionDetailParser(ExamApi3 owner, int apiVersion, Context context) {
        this.owner = owner;
        this.apiVersion = apiVersion;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject root) {
        PageResult pageResult = new PageResult();
        pageResult.setCount(root.optInt("count"));
        JSONObject objQes = root.optJSONObject("list");
        if (objQes != null) {
            // An apiVersion above 300 uses the four-argument builder with both flags false, and
            // 300 or less uses the two-argument one; for example 301 takes the first branch and
            // 300 the second.
            pageResult.setData(apiVersion > 300 ? NQuestionDetailEntity
                    .getNQuestionDetailEntity(context, objQes, false, false)
                    : NQuestionDetailEntity.getNQuestionDetailEntity(
                    context, objQes));
        }
        return pageResult;
    }
}
