/*
 * Builds a PageResult from one response: count, pgIndex and pgSize come from the top level, and
 * each list element becomes an IntegralRecord through IntegralRecord.fromJson.
 */
package com.example.examda.api;

import com.example.examda.entitys.IntegralRecord;
import com.example.examda.entitys.PageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parses list + count + pgIndex + pgSize. */
class PagedEntityParser implements ResponseParser {
    PagedEntityParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        PageResult paging = new PageResult();
        // optInt gives 0 for any missing paging field, so an absent count reads as zero rather
        // than failing.
        paging.setCount(result.optInt("count"));
        paging.setPageIndex(result.optInt("pgIndex"));
        paging.setPageSize(result.optInt("pgSize"));
        JSONArray list = result.optJSONArray("list");
        List<IntegralRecord> records = new ArrayList<>();
        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                records.add(IntegralRecord.fromJson((JSONObject) list.opt(i)));
            }
        }
        // The list set here is never null; a missing or empty array leaves it empty.
        paging.setList(records);
        return paging;
    }
}
