/*
 * Holds one entry of a points history, parsed from a server JSON object by the static fromJson
 * through the setters. Missing keys leave the strings as "", value as 0 and status as false.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class IntegralRecord {
    private String id;
    private String addDate;
    private String beizhu;
    private String typeFlagsName;
    private int value;
    private boolean status;

    public void setId(String id) {
        this.id = id;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getTypeFlagsName() {
        return typeFlagsName;
    }

    public void setTypeFlagsName(String typeFlagsName) {
        this.typeFlagsName = typeFlagsName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static IntegralRecord fromJson(JSONObject json) {
        IntegralRecord rec = new IntegralRecord();
        rec.setId(json.optString("id"));
        rec.setAddDate(json.optString("addDate"));
        rec.setBeizhu(json.optString("beizhu"));
        rec.setTypeFlagsName(json.optString("typeFlagsName"));
        rec.setValue(json.optInt("value"));
        // optBoolean accepts a JSON boolean or the strings "true" and "false". Anything else,
        // including a number such as 1 or a missing key, gives false.
        rec.setStatus(json.optBoolean("status"));
        return rec;
    }
}
