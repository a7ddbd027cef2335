/*
 * Holds a selectable option's id, name, value and checked flag; it has no JSON parsing, so every
 * field is set through setters and starts at 0, null or false.
 */
package com.example.examda.module.answerQuestion.entitys;

public class Option {
    private int id;
    private String name;
    private boolean isChecked;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
