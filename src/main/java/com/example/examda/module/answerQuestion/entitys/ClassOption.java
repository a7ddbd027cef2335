/*
 * Holds one class option with an id and display name; fromJson returns a new instance and leaves
 * its receiver unchanged, taking the selected flag from the "select" key.
 */
package com.example.examda.module.answerQuestion.entitys;

import org.json.JSONObject;

public class ClassOption {

    private int id;
    private String classCName;
    private boolean isSelected;

    public ClassOption() {
    }

    /**
     * Absent keys give id 0, an empty name and false for selected.
     */
    public ClassOption fromJson(JSONObject object){
        ClassOption cc = new ClassOption();
        cc.setClassCName(object.optString("classCName"));
        cc.setId(object.optInt("id"));
        cc.setSelected(object.optBoolean("select"));
        return cc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassCName() {
        return classCName;
    }

    public void setClassCName(String classCName) {
        this.classCName = classCName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
