/*
 * Builds a PageResult holding a list of HistoryV2Dto, one per element of the reply's "list" array,
 * with count, page index and page size copied from the top level of the reply.
 */
package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.newDto.HistoryV2Dto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryPageParser implements ResponseParser {
    final ExamApi3 owner;

    HistoryPageParser(ExamApi3 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult result = new PageResult();
        result.setCount(response.optInt("count"));
        result.setPageIndex(response.optInt("pgIndex"));
        result.setPageSize(response.optInt("pgSize"));
        List<HistoryV2Dto> histories = new ArrayList<HistoryV2Dto>();
        JSONArray array = response.optJSONArray("list");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // Each element is written back to JSON text because HistoryV2Dto.getHistoryDto
                // takes a string rather than a JSONObject.
                histories.add(HistoryV2Dto.getHistoryDto(array.optJSONObject(i).toString()));
            }
        }
        // Data is always set, as an empty list when "list" is missing or empty.
        result.setData(histories);
        return result;
    }
}
