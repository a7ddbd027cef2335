/*
 * Carries a result with an int code, an int type and an untyped payload; callers must cast getData
 * to whatever type the producer stored.
 */
package com.example.examda.module.newQuesBank.entitys;

public class StatusData {
    private int code;
    private Object data;
    private int type;

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
