/*
 * Copies progress counters and two strings from the reply's "list" object into a ProgressInfo,
 * leaving the defaults when that object is missing.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.ProgressInfo;

import org.json.JSONObject;

class SourceStatusParser implements ResponseParser {
    final QuestionBankApi owner;

    SourceStatusParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        ProgressInfo progress = new ProgressInfo();
        JSONObject list = response.optJSONObject("list");
        if (list != null) {
            progress.setDone(list.optInt("downExamCount"));
            // downStudyCount is stored through setScore and sourceId through setTitle; a missing
            // number reads as 0 and a missing string as empty.
            progress.setScore(list.optInt("downStudyCount"));
            progress.setTotal(list.optInt("examCount"));
            progress.setTitle(list.optString("sourceId"));
            progress.setRemark(list.optString("status"));
        }
        return progress;
    }
}
