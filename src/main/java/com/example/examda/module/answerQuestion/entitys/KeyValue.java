/*
 * Pairs an integer key with a string value, parsed from the "key" and "value" JSON fields by
 * fromJson into a new instance.
 */
package com.example.examda.module.answerQuestion.entitys;

import org.json.JSONObject;

public class KeyValue {
    private int key;
    private String value;

    public KeyValue() {

    }

    /**
     * A non-numeric or missing key becomes 0, and a missing value becomes an empty string.
     */
    public KeyValue fromJson(JSONObject jsonObject){
        KeyValue keyValue = new KeyValue();
        keyValue.setKey(jsonObject.optInt("key"));
        keyValue.setValue(jsonObject.optString("value"));
        return keyValue;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
