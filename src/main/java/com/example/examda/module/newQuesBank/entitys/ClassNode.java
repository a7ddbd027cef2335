/*
 * Parses a tree of class nodes from JSON and recurses through both "childrenList" and "childList",
 * so either nesting key, or both, yields children. getId and getName return the same values as
 * getClassId and getClassName.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassNode {
    private String classId;
    private String className;
    /**
     * Stays null until the first addChild, so getChildren returns null for a leaf rather than an
     * empty list.
     */
    private List<ClassNode> children;
    private boolean expanded;
    private String parentId;

    public ClassNode() {
        this.expanded = false;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getId() {
        return classId;
    }

    public String getName() {
        return className;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<ClassNode> getChildren() {
        return this.children;
    }

    public void addChild(ClassNode node) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(node);
    }

    /**
     * The name is read from "className" and then from "clasName", so when both keys exist the
     * second read overwrites the first, and when neither exists className stays null. Children
     * from "childrenList" come first, then those from "childList": two entries under each key give
     * four children in that order.
     */
    public static ClassNode fromJson(JSONObject json) {
        int i;
        ClassNode node = new ClassNode();
        node.setClassId(json.optString("classId"));
        node.setParentId(json.optString("parentId"));
        if (json.has("className")) {
            node.setClassName(json.optString("className"));
        }
        if (json.has("clasName")) {
            node.setClassName(json.optString("clasName"));
        }
        JSONArray childrenArray = json.optJSONArray("childrenList");
        JSONArray childArray = json.optJSONArray("childList");
        if (childrenArray != null && childrenArray.length() > 0) {
            int length = childrenArray.length();
            for (i = 0; i < length; i++) {
                // Each element is cast to JSONObject, so array entries must be objects; the same
                // holds for the second loop.
                node.addChild(fromJson((JSONObject) childrenArray.opt(i)));
            }
        }
        if (childArray != null && childArray.length() > 0) {
            int length = childArray.length();
            for (i = 0; i < length; i++) {
                node.addChild(fromJson((JSONObject) childArray.opt(i)));
            }
        }
        return node;
    }
}
