/*
 * Builds a PageResult of VipPaperListEntity from the reply's "list" array when the reply's count
 * is above 0, and otherwise returns the "list" value as plain text.
 */
package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.VipPaperListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class VipPaperPageParser implements ResponseParser {
    final QuestionBankApi owner;

    VipPaperPageParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        // The branch is chosen by count, not by whether "list" holds an array: count 0 or missing
        // returns text even if an array is present.
        if (response.optInt("count") > 0) {
            PageResult result = new PageResult();
            result.setCount(response.optInt("count"));
            result.setPageSize(response.optInt("pgSize"));
            result.setPageIndex(response.optInt("pgIndex"));
            List<VipPaperListEntity> items = new ArrayList<VipPaperListEntity>();
            JSONArray array = response.optJSONArray("list");
            // With a positive count but no array, the page is returned with an empty item list.
            int count = array != null ? array.length() : 0;
            for (int i = 0; i < count; i++) {
                items.add(VipPaperListEntity.getVipPaperListEntity(array.optJSONObject(i)));
            }
            result.setData(items);
            return result;
        }
        // optString gives an empty string when "list" is absent, so this path returns a String,
        // never null.
        return response.optString("list");
    }
}
