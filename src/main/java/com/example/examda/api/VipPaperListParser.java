/*
 * Builds a PageResult for a paged list of VIP papers: count, pgIndex and pgSize come from the top
 * level of the response, and each element of the list array becomes a VipPaperListEntity.
 */
package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.VipPaperListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class VipPaperListParser implements ResponseParser {
    final QuestionBankApi api;

    VipPaperListParser(QuestionBankApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult pageResult = new PageResult();
        pageResult.setCount(json.optInt("count"));
        pageResult.setPageIndex(json.optInt("pgIndex"));
        pageResult.setPageSize(json.optInt("pgSize"));
        List<VipPaperListEntity> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("list");
        // A missing or empty array still leads to an empty list being stored, so setList always
        // receives a non-null list.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                list.add(VipPaperListEntity
                        .getVipPaperListEntity(array.optJSONObject(i)));
            }
        }
        pageResult.setList(list);
        return pageResult;
    }
}
