/*
 * Builds a PageResult of KnowledgeStatEntity items from the reply's "list" array, copying count,
 * page size and page index from the top level of the reply.
 */
package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class KnowledgePageParser implements ResponseParser {
    final QuestionBankApi owner;

    KnowledgePageParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult result = new PageResult();
        result.setCount(response.optInt("count"));
        result.setPageSize(response.optInt("pgSize"));
        result.setPageIndex(response.optInt("pgIndex"));
        List<KnowledgeStatEntity> items = new ArrayList<KnowledgeStatEntity>();
        JSONArray array = response.optJSONArray("list");
        // A missing "list" array gives 0 iterations, so the page still carries its count and
        // paging fields with an empty item list.
        int count = array != null ? array.length() : 0;
        for (int i = 0; i < count; i++) {
            items.add(KnowledgeStatEntity.fromJson(array.optJSONObject(i)));
        }
        result.setData(items);
        return result;
    }
}
