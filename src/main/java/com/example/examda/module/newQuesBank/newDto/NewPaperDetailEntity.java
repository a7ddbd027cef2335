/*
 * Holds the details of one exam paper and converts them to and from JSON with Gson. Gson matches
 * JSON keys to the field names exactly, so renaming a field changes the JSON format that is read
 * and written. Serializable lets a whole instance, including its rules list, be passed or stored
 * as one object.
 */
package com.example.examda.module.newQuesBank.newDto;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class NewPaperDetailEntity implements Serializable {

	/**
	 * A fixed ID keeps already-serialized instances readable. Changing it makes deserializing them
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -9214813816925348659L;

	private String paperId;
	
	private String classId;
	
	private String paperName;
	
	private int year;
	
	private int paperType;
	
	private int passScore;
	
	private double score;
	
	private int makeTime;
	
	private String agency;
	
	private int qualityLevel;
	
	private int makePeopleCount;
	
	private int commentCount;
	
	private int isHasJiKao;
	
	private int downCount;
	
	private double rate;
	
	private int examNum;
	
	/**
	 * Gson reads the element type from this field's generic declaration, so each JSON array entry
	 * under "examdaRulesList" becomes an ExamdaRulesEntity.
	 */
	private List<ExamdaRulesEntity> examdaRulesList;

	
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

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getPaperType() {
		return paperType;
	}

	public void setPaperType(int paperType) {
		this.paperType = paperType;
	}

	public int getPassScore() {
		return passScore;
	}

	public void setPassScore(int passScore) {
		this.passScore = passScore;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public int getMakeTime() {
		return makeTime;
	}

	public void setMakeTime(int makeTime) {
		this.makeTime = makeTime;
	}

	public String getAgency() {
		return agency;
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}

	public int getQualityLevel() {
		return qualityLevel;
	}

	public void setQualityLevel(int qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	public int getMakePeopleCount() {
		return makePeopleCount;
	}

	public void setMakePeopleCount(int makePeopleCount) {
		this.makePeopleCount = makePeopleCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getIsHasJiKao() {
		return isHasJiKao;
	}

	public void setIsHasJiKao(int isHasJiKao) {
		this.isHasJiKao = isHasJiKao;
	}

	public int getDownCount() {
		return downCount;
	}

	public void setDownCount(int downCount) {
		this.downCount = downCount;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public int getExamNum() {
		return examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public List<ExamdaRulesEntity> getExamdaRulesList() {
		return examdaRulesList;
	}

	public void setExamdaRulesList(List<ExamdaRulesEntity> examdaRulesList) {
		this.examdaRulesList = examdaRulesList;
	}
	
	/**
	 * A null input returns null. Keys missing from the JSON leave their fields at the Java
	 * defaults (0, 0.0 or null). Malformed JSON throws Gson's JsonSyntaxException instead of
	 * returning a partial object.
	 */
	public static NewPaperDetailEntity getPaperDetailEntity(String jsonStr) {
		NewPaperDetailEntity entity=new Gson().fromJson(jsonStr, NewPaperDetailEntity.class);
		
		return entity;
		
	}

	/**
	 * Serializes the argument, not this instance, so callers must pass the object they want. A
	 * null argument yields the text "null".
	 */
	public String getJsonStr(NewPaperDetailEntity paperDetailEntity) {
		
		return new Gson().toJson(paperDetailEntity);
	}
}
