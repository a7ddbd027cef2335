/*
 * Describes one exam paper as sent by the server and builds it from a JSON object.
 * getVipExamdaPaper fills every field from the key of the same name through the opt* getters. A
 * missing key yields an empty string, 0 or false instead of an error, and a null object yields
 * null. The rest of the class is plain getters and setters. Being Serializable, its set of fields
 * and serialVersionUID together fix its serialized form.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONObject;

public class VipExamdaPaper implements Serializable {

	/**
	 * Fixed so that data serialized before a compatible field change can still be read back.
	 * Changing this value makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = -7101036208544979352L;

	/**
	 * id and paperId, like title and paperName, are filled from separate keys; the parser never
	 * derives one from the other or fills one in for a missing one.
	 */
	private String id;
	private String paperId;
	private String classId;
	private String paperName;
	private String title;
	private int examTime;
	private String addDate;
	private String editer;
	private String notes;
	private int score;
	private int clickNum;
	/**
	 * recTf, checkTf and tikuTf are ints read with optInt, while courseTf, hasPaperAns and
	 * isVideoPaper are booleans read with optBoolean. optInt gives 0 for a JSON true, and
	 * optBoolean gives false for a number such as 1. Each key must therefore arrive in the type
	 * its field expects.
	 */
	private int recTf;
	private int paperType;
	private int year;
	private String sourceId;
	/**
	 * Read as a number, so a code sent as the string "0571" is parsed and stored as 571, and
	 * leading zeros do not survive.
	 */
	private int areaCode;
	/**
	 * Stored as an int via optInt, so a fractional value such as 9.9 is truncated to 9.
	 */
	private int price;
	private int checkTf;
	private int tikuTf;
	private String msjj;
	private String linkPaperId;
	private int digg;
	private boolean courseTf;
	private String paperKey;
	private boolean hasPaperAns;
	private int openStatus;
	private int reviewCount;
	private int examType;
	private float avgScore;
	private String sourceName;
	private String newsUrl;
	private int passScore;
	private boolean isVideoPaper;// 是否为视频卷
	private int problemCount;
	private int qualityLevel;	//试卷质量级别
	/**
	 * Stored exactly as received; nothing in this class computes or checks it.
	 */
	private String md5;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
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

	public int getExamTime() {
		return examTime;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getEditer() {
		return editer;
	}

	public void setEditer(String editer) {
		this.editer = editer;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	public int getRecTf() {
		return recTf;
	}

	public void setRecTf(int recTf) {
		this.recTf = recTf;
	}

	public int getPaperType() {
		return paperType;
	}

	public void setPaperType(int paperType) {
		this.paperType = paperType;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public int getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getCheckTf() {
		return checkTf;
	}

	public void setCheckTf(int checkTf) {
		this.checkTf = checkTf;
	}

	public int getTikuTf() {
		return tikuTf;
	}

	public void setTikuTf(int tikuTf) {
		this.tikuTf = tikuTf;
	}

	public String getMsjj() {
		return msjj;
	}

	public void setMsjj(String msjj) {
		this.msjj = msjj;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getLinkPaperId() {
		return linkPaperId;
	}

	public void setLinkPaperId(String linkPaperId) {
		this.linkPaperId = linkPaperId;
	}

	public int getDigg() {
		return digg;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public boolean isCourseTf() {
		return courseTf;
	}

	public void setCourseTf(boolean courseTf) {
		this.courseTf = courseTf;
	}

	public String getPaperKey() {
		return paperKey;
	}

	public void setPaperKey(String paperKey) {
		this.paperKey = paperKey;
	}

	public boolean isHasPaperAns() {
		return hasPaperAns;
	}

	public void setHasPaperAns(boolean hasPaperAns) {
		this.hasPaperAns = hasPaperAns;
	}

	public int getOpenStatus() {
		return openStatus;
	}

	public void setOpenStatus(int openStatus) {
		this.openStatus = openStatus;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int getExamType() {
		return examType;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public float getAvgScore() {
		return avgScore;
	}

	public void setAvgScore(float avgScore) {
		this.avgScore = avgScore;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public int getPassScore() {
		return passScore;
	}

	public void setPassScore(int passScore) {
		this.passScore = passScore;
	}

	/**
	 * Declared after the accessors that use it, which Java allows for fields. It is filled from
	 * the maxScore key like the rest.
	 */
	private int maxScore;

	public boolean isVideoPaper() {
		return isVideoPaper;
	}

	/**
	 * The parser feeds the isVideoPaper key into this setter. With the is-prefixed getter,
	 * JavaBeans naming sees the property as videoPaper.
	 */
	public void setVideoPaper(boolean isVideoPaper) {
		this.isVideoPaper = isVideoPaper;
	}

	public int getProblemCount() {
		return problemCount;
	}

	public void setProblemCount(int problemCount) {
		this.problemCount = problemCount;
	}

	public int getQualityLevel() {
		return qualityLevel;
	}

	public void setQualityLevel(int qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	/**
	 * Each setter writes a distinct field, so the order of the calls has no effect. A value of the
	 * wrong JSON type that cannot be converted falls back to the same default as a missing key.
	 * For example, optInt("year") on the string "n/a" gives 0.
	 */
	public static VipExamdaPaper getVipExamdaPaper(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		VipExamdaPaper paper = new VipExamdaPaper();
		paper.setAddDate(obj.optString("addDate"));
		paper.setAreaCode(obj.optInt("areaCode"));
		paper.setAvgScore(obj.optInt("avgScore"));
		paper.setCheckTf(obj.optInt("checkTf"));
		paper.setClassId(obj.optString("classId"));
		paper.setClickNum(obj.optInt("clickNum"));
		paper.setCourseTf(obj.optBoolean("courseTf"));
		paper.setDigg(obj.optInt("digg"));
		paper.setEditer(obj.optString("editer"));
		paper.setExamTime(obj.optInt("examTime"));
		paper.setExamType(obj.optInt("examType"));
		paper.setYear(obj.optInt("year"));
		paper.setVideoPaper(obj.optBoolean("isVideoPaper"));
		paper.setTitle(obj.optString("title"));
		paper.setTikuTf(obj.optInt("tikuTf"));
		paper.setSourceName(obj.optString("sourceName"));
		paper.setSourceId(obj.optString("sourceId"));
		paper.setScore(obj.optInt("score"));
		paper.setReviewCount(obj.optInt("reviewCount"));
		paper.setRecTf(obj.optInt("recTf"));
		paper.setPrice(obj.optInt("price"));
		paper.setPassScore(obj.optInt("passScore"));
		paper.setPaperType(obj.optInt("paperType"));
		paper.setPaperName(obj.optString("paperName"));
		paper.setPaperKey(obj.optString("paperKey"));
		paper.setPaperId(obj.optString("paperId"));
		paper.setOpenStatus(obj.optInt("openStatus"));
		paper.setNotes(obj.optString("notes"));
		paper.setHasPaperAns(obj.optBoolean("hasPaperAns"));
		paper.setId(obj.optString("id"));
		paper.setLinkPaperId(obj.optString("linkPaperId"));
		paper.setMaxScore(obj.optInt("maxScore"));
		paper.setMsjj(obj.optString("msjj"));
		paper.setMd5(obj.optString("md5"));
		paper.setNewsUrl(obj.optString("newsUrl"));
		paper.setProblemCount(obj.optInt("problemCount"));
		paper.setQualityLevel(obj.optInt("qualityLevel"));
		return paper;
	}
}
