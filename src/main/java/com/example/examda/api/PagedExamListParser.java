/*
 * Builds a PageResult whose count, index and size come from the response's top level, and whose
 * list holds one SlideItem per element of the list array, each wrapping the Message2 parsed from
 * that element.
 */
package com.example.examda.api;

import com.example.examda.entitys.Message2;
import com.example.examda.entitys.PageResult;
import com.bravoza.library.model.SlideItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parses list + count + pgIndex + pgSize. */
class PagedExamListParser implements ResponseParser {
    PagedExamListParser(ExamApi owner) { this.owner = owner; }
    final ExamApi owner;

    @Override
    public Object parse(JSONObject result) {
        PageResult paging = new PageResult();
        paging.setCount(result.optInt("count"));
        paging.setPageIndex(result.optInt("pgIndex"));
        paging.setPageSize(result.optInt("pgSize"));
        JSONArray list = result.optJSONArray("list");
        List<SlideItem> items = new ArrayList<>();
        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                // Each parsed Message2 is wrapped in a new SlideItem through setData rather than
                // stored directly.
                SlideItem wrapper = new SlideItem();
                wrapper.setData(Message2.fromJson((JSONObject) list.opt(i)));
                items.add(wrapper);
            }
        }
        // An absent or empty array still yields an empty list, not null.
        paging.setList(items);
        return paging;
    }
}
