/*
 * Builds a chapter tree from JSON. fromJson copies one node's fields, then calls itself on each
 * entry of "childList" and attaches each result with addChild, so one call on the root returns the
 * whole nested tree. Each node owns its children list, which the constructor creates, so it is
 * never null and a leaf just has an empty list.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterEntity2 {
    private String chapterId;
    private String chapterName;
    /**
     * Filled only through addChild, in the same order as the child entries in the JSON array.
     */
    private List<ChapterEntity2> children;
    private String classId;
    private String downCount;
    private String examCount;
    private String parentId;
    private int isContinue;
    private int isUnDone;

    public ChapterEntity2() {
        this.children = new ArrayList();
    }

    /**
     * Missing string keys become empty strings and missing int keys become 0 through the opt
     * readers, but json itself must not be null. Recursion depth equals the nesting depth of
     * "childList": a root with one child that has two children gives a three-level tree of four
     * nodes.
     */
    public static ChapterEntity2 fromJson(JSONObject json) {
        ChapterEntity2 entity = new ChapterEntity2();
        entity.setClassId(json.optString("classId"));
        entity.setChapterId(json.optString("chapterId"));
        entity.setChapterName(json.optString("chapterName"));
        entity.setParentId(json.optString("parentId"));
        entity.setExamCount(json.optString("examCount"));
        entity.setDownCount(json.optString("downCount"));
        entity.setContinue(json.optInt("isContinue"));
        entity.setUnDone(json.optInt("isUnDone"));
        JSONArray array = json.optJSONArray("childList");
        // An absent or empty "childList" leaves children as the empty list from the constructor.
        if (array != null && array.length() > 0) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Each array element is cast to JSONObject, so every entry must be a JSON object.
                entity.addChild(fromJson((JSONObject) array.opt(i)));
            }
        }
        return entity;
    }

    public void setUnDone(int isUnDone) {
        this.isUnDone = isUnDone;
    }

    public void setContinue(int isContinue) {
        this.isContinue = isContinue;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getExamCount() {
        return this.examCount;
    }

    public void setExamCount(String examCount) {
        this.examCount = examCount;
    }

    public String getDownCount() {
        return this.downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this node.
     */
    public List<ChapterEntity2> getChildren() {
        return this.children;
    }

    public void addChild(ChapterEntity2 chapter) {
        this.children.add(chapter);
    }
}
