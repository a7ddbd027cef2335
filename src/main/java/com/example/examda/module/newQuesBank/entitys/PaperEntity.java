/*
 * Maps an exam paper between JSON and an entity whose core values live in fields inherited from
 * ExamBaseEntity under other names. fromJson stores "id" in title, "classId" in author,
 * "paperName" in imageUrl, "score" in total and so on, and toJson writes the same fields back
 * under the same keys. Named accessors such as getPaperId or setPaperName are the readable way
 * into these inherited slots. Some pairs share one field, so writing through either name changes
 * both.
 */
package com.example.examda.module.newQuesBank.entitys;

import android.text.TextUtils;

import org.json.JSONObject;

public class PaperEntity extends ExamBaseEntity {
    private String md5;
    private int paperStatus;
    private int examFlag;
    private int doneCount;
    private int isDownload;
    private int isNew;
    private int isRec;
    private int isCourse;
    private int completedTf;
    private int errorCount;
    private int problemCount;
    private int rightProblemCount;
    private int questionNum;
    private int qualityLevel;
    private int downloadIntegral;
    private int joinPeopleCount;
    private int paperMode;
    /**
     * Full text of the JSON the entity was built from; toJson does not use it.
     */
    private String rawJson;
    private String year;
    private String examId;
    private int free;
    private int bought;

    /**
     * Writes the mapped fields back under the keys fromJson reads, so those keys round-trip.
     * "clickNum", "questionNum" and "completedTf" are not written. If any put throws, the
     * exception is swallowed and the object built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.title);
            json.put("classId", this.author);
            json.put("paperId", this.remark);
            json.put("paperName", this.imageUrl);
            json.put("linkPaperId", this.summary);
            json.put("score", this.total);
            json.put("examTime", this.count);
            // Always written as an empty string; this class keeps no user field.
            json.put("userId", "");
            json.put("paperType", this.status);
            json.put("examType", this.sort);
            json.put("addTime", this.url);
            json.put("problemCount", this.problemCount);
            json.put("rightProblemCount", this.rightProblemCount);
            json.put("errorCount", this.errorCount);
            json.put("doneCount", this.doneCount);
            json.put("isRec", this.isRec);
            json.put("isNew", this.isNew);
            json.put("isCourse", this.isCourse);
            json.put("qualityLevel", this.qualityLevel);
            json.put("paperStatus", this.paperStatus);
            json.put("isDownload", this.isDownload);
            json.put("joinPeopleCount", this.joinPeopleCount);
            json.put("downloadIntegral", this.downloadIntegral);
            json.put("paperMode", this.paperMode);
            json.put("md5", this.md5);
        } catch (Exception e) {
        }
        return json;
    }

    /** Read from "paperId"; fromJson keeps it in remark. */
    public String getPaperId() {
        return this.remark;
    }

    public void setPaperId(String paperId) {
        this.remark = paperId;
    }

    /** Read from "id"; fromJson keeps it in title. */
    public String getObjectId() {
        return this.title;
    }

    public void setObjectId(String objectId) {
        this.title = objectId;
    }

    /** Read from "classId"; fromJson keeps it in author. */
    public String getClassifyId() {
        return this.author;
    }

    /**
     * Pairs with getClassifyId; both use author.
     */
    public void setClassId(String classId) {
        this.author = classId;
    }

    /**
     * Has no getter here; the name is read back through the inherited imageUrl, as toJson does.
     */
    public void setPaperName(String paperName) {
        this.imageUrl = paperName;
    }

    /**
     * Stored in summary, which fromJson fills from "linkPaperId" and toJson writes back under that
     * key.
     */
    public void setLinkExamId(String linkExamId) {
        this.summary = linkExamId;
    }

    /** A fractional score is cut to whole points, as "score" is stored as an int. */
    public void setScore(String score) {
        // The cast truncates toward zero, so "-2.5" gives -2. Null or empty text gives 0, and text
        // that is not a number throws NumberFormatException.
        this.total = TextUtils.isEmpty(score) ? 0 : (int) Double.parseDouble(score);
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }

    /**
     * Shares completedTf with setCompletedTf and getCompletedTf.
     */
    public void setDone(int done) {
        this.completedTf = done;
    }

    public int getQuestionCount() {
        return this.questionNum;
    }

    /** Download progress in percent, kept in examFlag (0, 25, 50, 100). */
    public int getDownloadProgress() {
        return this.examFlag;
    }

    /**
     * Shares examFlag with setExamFlag and getExamFlag, so a progress update also changes the exam
     * flag.
     */
    public void setDownloadProgress(int progress) {
        this.examFlag = progress;
    }

    public int getDownloadIntegral() {
        return this.downloadIntegral;
    }

    public void setDownloadIntegral(int downloadIntegral) {
        this.downloadIntegral = downloadIntegral;
    }

    public int getPaperMode() {
        return this.paperMode;
    }

    public void setPaperMode(int paperMode) {
        this.paperMode = paperMode;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public int getExamFlag() {
        return this.examFlag;
    }

    public void setExamFlag(int examFlag) {
        this.examFlag = examFlag;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getCompletedTf() {
        return this.completedTf;
    }

    public void setCompletedTf(int completedTf) {
        this.completedTf = completedTf;
    }

    public int getIsRec() {
        return this.isRec;
    }

    public void setIsRec(int isRec) {
        this.isRec = isRec;
    }

    public int getIsNew() {
        return this.isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsCourse() {
        return this.isCourse;
    }

    public void setIsCourse(int isCourse) {
        this.isCourse = isCourse;
    }

    public int getPaperStatus() {
        return this.paperStatus;
    }

    public void setProblemCount(int problemCount) {
        this.problemCount = problemCount;
    }

    public void setRightProblemCount(int rightProblemCount) {
        this.rightProblemCount = rightProblemCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getJoinPeopleCount() {
        return this.joinPeopleCount;
    }

    public void setJoinPeopleCount(int joinPeopleCount) {
        this.joinPeopleCount = joinPeopleCount;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Returns null for null input. When isCoursePaper is true, isCourse is forced to 1 whatever
     * the JSON says; otherwise "isCourse" is read and is 0 when missing. Other missing ints become
     * 0 and missing strings become empty.
     */
    public static PaperEntity fromJson(JSONObject json, boolean isCoursePaper) {
        if (json == null) {
            return null;
        }
        PaperEntity entity = new PaperEntity();
        entity.setTitle(json.optString("id"));
        entity.setAuthor(json.optString("classId"));
        entity.setUrl(json.optString("addTime"));
        entity.setRank(json.optInt("clickNum"));
        entity.setIsRec(json.optInt("isRec"));
        entity.setIsNew(json.optInt("isNew"));
        if (isCoursePaper) {
            entity.setIsCourse(1);
        } else {
            entity.setIsCourse(json.optInt("isCourse"));
        }
        entity.setCompletedTf(json.optInt("completedTf"));
        entity.setDownloadIntegral(json.optInt("downloadIntegral"));
        // Read into a local but only passed on to summary; the paper id itself comes from
        // "paperId" on the next line.
        String paperId = json.optString("linkPaperId");
        entity.setRemark(json.optString("paperId"));
        entity.setSummary(paperId);
        // Read with optInt, which truncates, so 85.5 becomes 85, the same result setScore gives
        // for the text "85.5".
        entity.setTotal(json.optInt("score"));
        entity.setCount(json.optInt("examTime"));
        entity.setPaperMode(json.optInt("paperMode"));
        entity.setQuestionNum(json.optInt("questionNum"));
        entity.setStatus(json.optInt("paperType"));
        entity.setImageUrl(json.optString("paperName"));
        entity.setSort(json.optInt("examType"));
        entity.setProblemCount(json.optInt("problemCount"));
        entity.setErrorCount(json.optInt("errorCount"));
        entity.setDoneCount(json.optInt("doneCount"));
        entity.setIsDownload(json.optInt("isDownload"));
        entity.setJoinPeopleCount(json.optInt("joinPeopleCount"));
        entity.setMd5(json.optString("md5"));
        entity.setPaperStatus(json.optInt("paperStatus"));
        entity.setRightProblemCount(json.optInt("rightProblemCount"));
        entity.setQualityLevel(json.optInt("qualityLevel"));
        entity.setRawJson(json.toString());
        return entity;
    }
}
