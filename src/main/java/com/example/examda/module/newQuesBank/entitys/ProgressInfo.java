/*
 * Holds a titled progress record: a done count out of a total, a score and a remark. Only score
 * and remark can be read back here; the other fields are set only.
 */
package com.example.examda.module.newQuesBank.entitys;

public class ProgressInfo {
    private String remark;
    private int done;
    private int score;
    private String title;
    private int total;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
