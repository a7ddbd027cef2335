/*
 * Plain value holder for one report entry: a title and three counts, each with a getter and
 * setter, tied to the report activity passed to its constructor.
 */
package com.example.examda.module.newQuesBank.activity;

class ReportStats {
    final NQ32_ExerReportActivity owner;

    private String title;
    private int count;
    private int doneCount;
    private int answeredCount;

    ReportStats(NQ32_ExerReportActivity owner) {
        this.owner = owner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }
}
