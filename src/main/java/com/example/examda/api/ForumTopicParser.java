/*
 * Parses a forum page response into a PageResult holding the total count, the discussion entries
 * from list.taolun and the labels from list.courseTables.lables. Both arrays are mapped item by
 * item with AnswerList.answerList, so labels share the entry type. A missing or empty array yields
 * an empty list.
 */
package com.example.examda.api;

import com.example.examda.entitys.AnswerList;
import com.example.examda.entitys.PageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ForumTopicParser implements ResponseParser {
    final ExamApi2 owner;

    ForumTopicParser(ExamApi2 exam) {
        this.owner = exam;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult res = new PageResult();
        res.setCount(json.optInt("count"));
        List<AnswerList> ansList = new ArrayList<AnswerList>();
        List<AnswerList> labelList = new ArrayList<AnswerList>();
        JSONObject jsObject = json.optJSONObject("list");
        // Both "list" and its "courseTables" object must be present; otherwise these dereferences
        // throw and ResponseHandler reports a data error.
        JSONArray arr = jsObject.optJSONArray("taolun");
        JSONObject jsObejctTable = jsObject.optJSONObject("courseTables");
        JSONArray labelArr = jsObejctTable.optJSONArray("lables");
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                ansList.add(AnswerList.answerList((JSONObject) arr.opt(i)));
            }
        }
        // Each element is cast to JSONObject, so a non-object entry also throws into the caller's
        // data-error path.
        if (labelArr != null && labelArr.length() > 0) {
            for (int i = 0; i < labelArr.length(); i++) {
                labelList.add(AnswerList.answerList((JSONObject) labelArr.opt(i)));
            }
        }
        res.setList(ansList);
        res.setLabelList(labelList);
        return res;
    }
}
