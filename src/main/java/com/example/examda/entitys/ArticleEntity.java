/*
 * Holds a special page's text fields, its collected state and a map of lists, with no parsing of
 * its own; every field is null, or false for collectState, until its setter runs. Two getters are
 * aliases: getPublishTime and getAddDate both return addDate.
 */
package com.example.examda.entitys;

import java.util.Map;

/**
 * A special (topic) page: its text and its course and special lists ("courseList", "specialList").
 */
public class ArticleEntity {
    private String title;
    private String subTitle;
    private String content;
    private String addDate;
    private String summary;
    private String specialUrl;
    private boolean collectState;
    private String description;
    private String classId;
    /**
     * Values are typed Object, so a reader must cast each entry to what the filler stored. getData
     * returns this map itself, and setLists replaces it.
     */
    private Map<String, Object> lists;

    /** Publication time, the "addDate" of the page. */
    public String getPublishTime() {
        return addDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddDate() {
        return addDate;
    }

    /**
     * Also changes what getPublishTime returns, since both read this field.
     */
    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSpecialUrl() {
        return specialUrl;
    }

    public void setSpecialUrl(String specialUrl) {
        this.specialUrl = specialUrl;
    }

    /**
     * Reads collectState, which setCollectState writes; the getter and setter names differ.
     */
    public boolean isCollected() {
        return collectState;
    }

    public void setCollectState(boolean collectState) {
        this.collectState = collectState;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Null until setLists is called.
     */
    public Map<String, Object> getData() {
        return lists;
    }

    public void setLists(Map<String, Object> lists) {
        this.lists = lists;
    }
}
