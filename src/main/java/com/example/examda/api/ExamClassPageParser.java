/*
 * Builds a PageResult whose data is a QuestionBankData gathered from four arrays inside the
 * reply's "list" object: exam classes, years, areas and papers. Count, page index and page size
 * come from the top level of the reply. Each array is read on its own, so any one of them can be
 * missing without affecting the others, and a missing "list" object yields a page with an empty
 * QuestionBankData.
 */
package com.example.examda.api;

import com.example.examda.entitys.Areas;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.entitys.QuestionBankData;

import org.json.JSONArray;
import org.json.JSONObject;

class ExamClassPageParser implements ResponseParser {
    final ExamApi3 owner;

    ExamClassPageParser(ExamApi3 owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        PageResult result = new PageResult();
        result.setCount(response.optInt("count"));
        result.setPageIndex(response.optInt("pgIndex"));
        result.setPageSize(response.optInt("pgSize"));
        QuestionBankData data = new QuestionBankData();
        JSONObject list = response.optJSONObject("list");
        JSONArray classes = list != null ? list.optJSONArray("examClass") : null;
        // The count is 0 for a missing or empty array, so its loop is skipped; the same pattern
        // guards each of the four arrays below.
        int classCount = classes != null && classes.length() > 0 ? classes.length() : 0;
        for (int i = 0; i < classCount; i++) {
            data.addChapter(ClassNode.fromJson(classes.optJSONObject(i)));
        }
        JSONArray years = list != null ? list.optJSONArray("years") : null;
        int yearCount = years != null && years.length() > 0 ? years.length() : 0;
        for (int i = 0; i < yearCount; i++) {
            // Years are added as ints through addId; optInt yields 0 for an element that is not a
            // number.
            data.addId(years.optInt(i));
        }
        JSONArray areas = list != null ? list.optJSONArray("areas") : null;
        int areaCount = areas != null && areas.length() > 0 ? areas.length() : 0;
        for (int i = 0; i < areaCount; i++) {
            data.addArea(Areas.getAreas(areas.optJSONObject(i)));
        }
        JSONArray papers = list != null ? list.optJSONArray("paperList") : null;
        int paperCount = papers != null && papers.length() > 0 ? papers.length() : 0;
        for (int i = 0; i < paperCount; i++) {
            // Every paper is built with false as the second argument to PaperEntity.fromJson.
            data.addPaper(PaperEntity.fromJson(papers.optJSONObject(i), false));
        }
        result.setData(data);
        return result;
    }
}
