/*
 * Turns the reply's "list" object into an ExamReportBean.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.entitys.ExamReportBean;

import org.json.JSONObject;

class ExamReportParser implements ResponseParser {
    final QuestionBankApi owner;

    ExamReportParser(QuestionBankApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        JSONObject list = response.optJSONObject("list");
        ExamReportBean bean = new ExamReportBean();
        // A missing or empty "list" object returns the freshly built default bean, so callers get
        // a non-null bean either way.
        return list != null && list.length() > 0 ? ExamReportBean.getExamReportBean(list) : bean;
    }
}
