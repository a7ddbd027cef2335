/*
 * Bundles four values of any type in slots named first to fourth. Nothing is typed or checked, so
 * callers must know what they stored and cast each getter's result back, and an unset slot returns
 * null.
 */
package com.example.examda.module.answerQuestion.entitys;

public class Quadruple {

    private Object first ;
    private Object second;
    private Object third;
    private Object fourth;

    public Object getFirst() {
        return first;
    }

    public void setFirst(Object first) {
        this.first = first;
    }

    public Object getSecond() {
        return second;
    }

    public void setSecond(Object second) {
        this.second = second;
    }

    public Object getThird() {
        return third;
    }

    public void setThird(Object third) {
        this.third = third;
    }

    public Object getFourth() {
        return fourth;
    }

    public void setFourth(Object fourth) {
        this.fourth = fourth;
    }
}
