/*
 * Holds one cached paper as plain fields, each with a getter and setter that store and return the
 * value unchanged; nothing is parsed, checked or computed. Every String field stays null and the
 * two int fields stay 0 until set.
 */
package com.example.examda.entitys;

/**
 * A paper kept in the offline paper table.
 */
public class CachedPaperItem {
    /**
     * This is a separate field from paperId: getId returns this one, so setting only paperId
     * leaves getId null.
     */
    private String id;
    private String classId;
    /**
     * Set independently of id; neither setter copies its value into the other.
     */
    private String paperId;
    private String paperName;
    private String title;
    /**
     * paperCode, objectId and objectType are stored as given text, with no lookup or validation.
     */
    private String paperCode;
    private String objectId;
    private String objectType;
    /**
     * year and score are text, not numbers, so ordering or arithmetic needs parsing by the caller.
     */
    private String year;
    /**
     * examId and classId are plain text ids with no link to other objects here.
     */
    private String examId;
    private String score;
    /**
     * The flags here and isCourse, isNew, isRec and isSpe are Strings, so tests must compare the
     * stored text with equals, after a null check for an unset field.
     */
    private String freeFlag;
    private String boughtFlag;
    private String doneFlag;
    /**
     * completedTf and clickNum are the only int fields, and they default to 0 rather than null.
     */
    private int completedTf;
    private int clickNum;
    /**
     * Kept as the text it was set with; no date parsing happens here.
     */
    private String addDate;
    private String isCourse;
    private String isNew;
    private String isRec;
    private String isSpe;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getBoughtFlag() {
        return boughtFlag;
    }

    public void setBoughtFlag(String boughtFlag) {
        this.boughtFlag = boughtFlag;
    }

    public String getDoneFlag() {
        return doneFlag;
    }

    public void setDoneFlag(String doneFlag) {
        this.doneFlag = doneFlag;
    }

    public int getCompletedTf() {
        return completedTf;
    }

    public void setCompletedTf(int completedTf) {
        this.completedTf = completedTf;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getIsCourse() {
        return isCourse;
    }

    public void setIsCourse(String isCourse) {
        this.isCourse = isCourse;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsRec() {
        return isRec;
    }

    public void setIsRec(String isRec) {
        this.isRec = isRec;
    }

    public String getIsSpe() {
        return isSpe;
    }

    public void setIsSpe(String isSpe) {
        this.isSpe = isSpe;
    }
}
