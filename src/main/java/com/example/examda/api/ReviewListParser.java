/*
 * Builds a PageResult of ReviewList entries from the response. It copies count, pgIndex and
 * pgSize, with 0 when a key is absent, and maps each "list" element with ReviewList.answerList.
 */
package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.entitys.ReviewList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ReviewListParser implements ResponseParser {
    final ExamApi2 owner;

    ReviewListParser(ExamApi2 exam){
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult res = new PageResult();
        res.setCount(json.optInt("count"));
        res.setPgIndex(json.optInt("pgIndex"));
        res.setPgSize(json.optInt("pgSize"));
        List<ReviewList> ansList = new ArrayList<ReviewList>();
        JSONArray arr = json.optJSONArray("list");
        // A missing or empty list leaves an empty, non-null result list.
        if(arr != null && arr.length()>0){
            for(int i=0;i<arr.length();i++){
                ansList.add(ReviewList.answerList((JSONObject) arr.opt(i)));
            }
        }
        res.setList(ansList);
        return res;
    }


}
