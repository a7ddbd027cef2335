/*
 * Models an exam schedule as a tree of entries. Each node holds registration, exam and result
 * texts and times as raw strings, plus a list of child entries. The static fromJson fills a node
 * from a JSON object, then recurses into its "newList" array and adds one child per element in
 * array order. A nested JSON structure therefore becomes a matching tree of ExamSchedule objects.
 * Each node has its own child list, which starts empty, so a leaf returns an empty list rather
 * than null.
 */
package com.example.examda.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamSchedule {
    private String id;
    private String title;
    private String areaName;

    private String cjMark;
    private String cjTime;
    private String summary;
    private String picPath;
    private String bmMark; // 报名说明
    private String ksMark; // 考试备注
    private int step;
    private String extraTag;
    private String mark;
    private String bmStartTime;
    private String bmEndTime;
    public String ksStartTime;
    public String ksEndTime;
    private String bbmStartTime;
    private String bbmbz;

    /**
     * Never null: it is initialized here and only appended to by addChild, so callers can iterate
     * without a null check.
     */
    private List<ExamSchedule> children = new ArrayList<>();

    public String getKsMark() {
        return ksMark;
    }

    public void setKsMark(String ksMark) {
        this.ksMark = ksMark;
    }

    public String getBmMark() {
        return bmMark;
    }

    public void setBmMark(String bmMark) {
        this.bmMark = bmMark;
    }

    public String getCjMark() {
        return cjMark;
    }

    public void setCjMark(String cjMark) {
        this.cjMark = cjMark;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getCjTime() {
        return cjTime;
    }

    public void setCjTime(String cjTime) {
        this.cjTime = cjTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this node's children.
     */
    public List<ExamSchedule> getChildren() {
        return children;
    }

    public void addChild(ExamSchedule child) {
        children.add(child);
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }


    public void setBmStartTime(String bmStartTime) {
        this.bmStartTime = bmStartTime;
    }

    public String getBmStartTime() {
        return bmStartTime;
    }

    public void setBmEndTime(String bmEndTime) {
        this.bmEndTime = bmEndTime;
    }

    public String getBmEndTime() {
        return bmEndTime;
    }

    public void setKsStartTime(String ksStartTime) {
        this.ksStartTime = ksStartTime;
    }

    public String getKsStartTime() {
        return ksStartTime;
    }

    public void setKsEndTime(String ksEndTime) {
        this.ksEndTime = ksEndTime;
    }

    public String getKsEndTime() {
        return ksEndTime;
    }

    public void setBbmStartTime(String bbmStartTime) {
        this.bbmStartTime = bbmStartTime;
    }

    public void setBbmbz(String bbmbz) {
        this.bbmbz = bbmbz;
    }

    public String getExtraTag() {
        return this.extraTag;
    }

    public String getBbmStartTime() {
        return this.bbmStartTime;
    }

    /**
     * Every scalar field uses an opt* call, so absent keys become "" or, for step, 0. extraTag is
     * not read from JSON and stays null. The method calls itself once per nesting level of
     * "newList", so deeper nesting uses more stack.
     */
    public static ExamSchedule fromJson(JSONObject json) {
        ExamSchedule schedule = new ExamSchedule();
        schedule.setAreaName(json.optString("areaName"));
        schedule.setCjMark(json.optString("cjMark"));
        schedule.setBmMark(json.optString("bmMark"));
        schedule.setKsMark(json.optString("ksMark"));
        schedule.setSummary(json.optString("summary"));
        schedule.setPicPath(json.optString("picPath"));
        schedule.setMark(json.optString("mark"));
        schedule.setBmStartTime(json.optString("bmStartTime"));
        schedule.setBmEndTime(json.optString("bmEndTime"));
        schedule.setKsStartTime(json.optString("ksStartTime"));
        schedule.setBbmStartTime(json.optString("bbmStartTime"));
        schedule.setKsEndTime(json.optString("ksEndTime"));
        schedule.setBbmbz(json.optString("bbmbz"));
        schedule.setId(json.optString("id"));
        schedule.setTitle(json.optString("title"));
        schedule.setCjTime(json.optString("cjTime"));
        schedule.setStep(json.optInt("step"));
        // An absent or non-array "newList" gives null here, and an empty array skips the loop. In
        // both cases the node has no children.
        JSONArray arr = json.optJSONArray("newList");
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                // Each element must be a JSON object. The cast throws ClassCastException for any
                // other value, including a JSON null, and that aborts the whole parse. Example: a
                // list of three objects adds three children in index order 0, 1, 2.
                schedule.addChild(fromJson((JSONObject) arr.opt(i)));
            }
        }
        return schedule;
    }
}
