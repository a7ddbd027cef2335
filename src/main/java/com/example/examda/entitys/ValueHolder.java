/*
 * Holds a text and a value string; setPaperId writes text and setJson writes value, so they are
 * alternate names for the two setters.
 */
package com.example.examda.entitys;

public class ValueHolder {
    private String text;
    private String value;

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPaperId(String paperId) {
        setText(paperId);
    }

    public void setJson(String json) {
        setValue(json);
    }
}
