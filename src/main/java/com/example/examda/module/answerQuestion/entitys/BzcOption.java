/*
 * Holds one selectable option with an id and name, parsed by fromJson into a new instance whose
 * selected flag comes from the JSON key "select" and defaults to false when absent.
 */
package com.example.examda.module.answerQuestion.entitys;

import org.json.JSONObject;

public class BzcOption {
    private int id;
    private String bzcName;
    private boolean isSelected ;

    public BzcOption() {
    }

    /**
     * A missing id yields 0 and a missing name an empty string.
     */
    public BzcOption fromJson(JSONObject object){
        BzcOption bzc = new BzcOption();
        bzc.setBzcName(object.optString("bzcName"));
        bzc.setId(object.optInt("id"));
        bzc.setSelected(object.optBoolean("select"));
        return bzc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBzcName() {
        return bzcName;
    }

    public void setBzcName(String bzcName) {
        this.bzcName = bzcName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
