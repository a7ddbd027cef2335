/*
 * Holds one area's id, name, numeric code and parent id. getAreas fills all four from JSON in one
 * constructor call, and the setters change single fields afterwards.
 */
package com.example.examda.entitys;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A province or city the user picks; kept in the session and passed in Intents.
 */
public class Areas implements Serializable {
    private String id;
    private String areaName;
    private int areaCode;
    private String parentId;

    /**
     * Leaves the strings null and areaCode 0 until the setters run.
     */
    public Areas() {
    }

    public Areas(String id, String areaName, int areaCode, String parentId) {
        this.id = id;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.parentId = parentId;
    }

    public static Areas getAreas(JSONObject json) {
        // Absent keys give "" for the strings and 0 for areaCode; a non-numeric areaCode also
        // reads as 0.
        return new Areas(json.optString("id"), json.optString("areaName"), json.optInt("areaCode"), json.optString("parentId"));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
