/*
 * Holds statistics for one exam type, read by fromJson from a flat JSON object; missing numbers
 * become 0 and missing strings become empty.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class ExamTypeStat {
    /**
     * Whole numbers only: optInt truncates a fractional value, so 12.7 becomes 12.
     */
    private int errorRate;
    private String examTypeId;
    private String examTypeName;
    private int questionNum;

    public String getExamTypeId() {
        return this.examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public String getExamTypeName() {
        return this.examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    /**
     * Backed by questionNum, which fromJson fills from the "examCount" key, so both names refer to
     * the same value.
     */
    public int getExamCount() {
        return this.questionNum;
    }

    public void setExamCount(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getErrorRate() {
        return this.errorRate;
    }

    public void setErrorRate(int errorRate) {
        this.errorRate = errorRate;
    }

    /**
     * json must be non-null.
     */
    public static ExamTypeStat fromJson(JSONObject json) {
        ExamTypeStat stat = new ExamTypeStat();
        stat.setErrorRate(json.optInt("errorRate"));
        stat.setExamCount(json.optInt("examCount"));
        stat.setExamTypeId(json.optString("examTypeId"));
        stat.setExamTypeName(json.optString("examTypeName"));
        return stat;
    }
}
