/*
 * Describes one attached image using the same JSON layout as AudioInfo, and fromJson likewise
 * builds and returns a fresh instance rather than filling the receiver. Only the path is exposed
 * through a getter; every other parsed field is write-only in this class.
 */
package com.example.examda.module.answerQuestion.entitys;

import org.json.JSONObject;

public class ImageInfo {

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

    public ImageInfo() {
    }

    /**
     * Unset keys become 0 or an empty string; the keys "checkIF" and "addTime" are matched
     * exactly, case included.
     */
    public ImageInfo fromJson(JSONObject jsonObject){
        ImageInfo info = new ImageInfo();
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

    public void setContext(String context) {
        this.context = context;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public void setCheckIf(int checkIf) {
        this.checkIf = checkIf;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypes(int types) {
        this.types = types;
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

    /**
     * After fromJson this is the "path" value, or an empty string when the key was absent; on an
     * instance made with the constructor alone it is null.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
