/*
 * Pairs a Question with two extra untyped values, a payload and a tag. The tag accessors read and
 * write the field named quad, so getTag returns whatever setTag stored.
 */
package com.example.examda.module.answerQuestion.entitys;

public class QuestionHolder {
    private Question question;
    private Object payload ;
    private Object quad ;

    public QuestionHolder() {
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getTag() {
        return quad;
    }

    public void setTag(Object tag) {
        this.quad = tag;
    }
}
