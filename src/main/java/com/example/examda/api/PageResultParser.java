/*
 * Converts a paged question response into a PageResult. Count, pgIndex and pgSize are copied, with
 * 0 for absent keys, and every "list" element becomes a Question via Question.fromJson.
 */
package com.example.examda.api;

import com.example.examda.entitys.PageResult;
import com.example.examda.entitys.Question;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PageResultParser implements ResponseParser {
    final ExamApi2 owner;

    PageResultParser(ExamApi2 exam){
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult result = new PageResult();
        result.setCount(json.optInt("count"));
        result.setPgIndex(json.optInt("pgIndex"));
        result.setPgSize(json.optInt("pgSize"));
        List<Question> list = new ArrayList<Question>();
        JSONArray arr = json.optJSONArray("list");
        // Without a "list" array the result still gets an empty list, so callers need no null
        // check.
        if(arr != null && arr.length()>0){
            for(int i=0;i<arr.length();i++){
                Question question =  Question.fromJson((JSONObject) arr.opt(i));
                list.add(question);
            }
        }
        result.setList(list);
        return result;
    }

}
