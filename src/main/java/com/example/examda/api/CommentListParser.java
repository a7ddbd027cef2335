package com.example.examda.api;

import com.example.examda.entitys.AnswerList;
import com.example.examda.entitys.PageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of my comments: "count", "pgIndex", "pgSize" and, as data, the AnswerList items of "list".
 */
class CommentListParser implements ResponseParser {
    final ExamApi2 owner;

    CommentListParser(ExamApi2 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult result = new PageResult();
        // Absent paging fields read as 0 through optInt.
        result.setCount(response.optInt("count"));
        result.setPgIndex(response.optInt("pgIndex"));
        result.setPgSize(response.optInt("pgSize"));
        List<AnswerList> items = new ArrayList<AnswerList>();
        JSONArray array = response.optJSONArray("list");
        // A missing or empty array gives an empty list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // AnswerList.answerList also reads each item's nested replies, so one element may
                // carry a whole thread.
                items.add(AnswerList.answerList(array.optJSONObject(i)));
            }
        }
        // Items go in through setData, not setList as in the other page parsers, so readers must
        // look there.
        result.setData(items);
        return result;
    }
}
