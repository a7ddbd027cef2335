/*
 * Describes one audio clip attached to a question, answer or review. fromJson builds it from a
 * JSON object and returns a new instance, ignoring the one it is called on. Only context, group
 * time, duration and URL can be read back; the other fields are set during parsing but have no
 * getters.
 */
package com.example.examda.module.answerQuestion.entitys;

import org.json.JSONObject;

public class AudioInfo {

    private int id;
    private int types;
    private int timeSpan;
    private int theId;
    private String path;
    private String addTime;
    private int ofTypes;
    private int checkIf;
    private String context;
    private String groupTime;


    /**
     * Missing keys fall back to 0 or an empty string; the check flag is read from "checkIF" with
     * an uppercase IF, and the timestamp from camel-case "addTime".
     */
    public AudioInfo fromJson(JSONObject jsonObject){
        AudioInfo info = new AudioInfo();
        info.setId(jsonObject.optInt("id"));
        info.setCheckIf(jsonObject.optInt("checkIF"));
        info.setTimeSpan(jsonObject.optInt("timeSpan"));
        info.setTheId(jsonObject.optInt("theId"));
        info.setAddTime(jsonObject.optString("addTime"));
        info.setTypes(jsonObject.optInt("types"));
        info.setOfTypes(jsonObject.optInt("ofTypes"));
        info.setPath(jsonObject.optString("path"));
        info.setContext(jsonObject.optString("context"));
        info.setGroupTime(jsonObject.optString("groupTime"));
        return info;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public void setCheckIf(int checkIf){
        this.checkIf = checkIf;
    }
    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw timeSpan value unchanged; no unit conversion happens here.
     */
    public int getDuration() {
        return timeSpan;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * Returns the value parsed from the "path" key as is.
     */
    public String getUrl() {
        return path;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setOfTypes(int ofTypes) {
        this.ofTypes = ofTypes;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setTheId(int theId) {
        this.theId = theId;
    }
}
