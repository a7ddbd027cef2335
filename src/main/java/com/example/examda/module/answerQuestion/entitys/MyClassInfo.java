/*
 * Holds a class id and name read from the "id" and "myClassName" JSON keys; fromJson returns a new
 * object and leaves its receiver unchanged.
 */
package com.example.examda.module.answerQuestion.entitys;

import org.json.JSONObject;

public class MyClassInfo {

    private int id;
    private String myClassName;
    public MyClassInfo() {
    }

    /**
     * Missing keys give id 0 and an empty name.
     */
    public MyClassInfo fromJson(JSONObject object){
        MyClassInfo info = new MyClassInfo();
        info.setId(object.optInt("id"));
        info.setMyClassName(object.optString("myClassName"));
        return info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }
}
