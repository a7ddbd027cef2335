/*
 * Parses practice statistics for each knowledge point from JSON into a tree, computing a status
 * code from the problem counts as it goes. fromJson reads the scalars, derives status, then
 * recurses into "childList" and appends each child to a list that starts empty, so a leaf has an
 * empty, never null, children list. Some JSON keys differ from the field names: finishedCount
 * comes from "finishProblemCount", errorCount from "errorProblemCount" and forecast from
 * "isForecast".
 */
package com.example.examda.module.newQuesBank.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KnowledgeStatEntity {

	private int status;
	private String chapterId;
	private String chapterName;
	private String knowledgeId;
	private String knowledgeName;
	private String parentId;
	private int problemCount;
	private int finishedCount;
	private int errorCount;
	/**
	 * NaN when "accuracy" is absent, since optDouble defaults to NaN rather than 0.
	 */
	private double accuracy;
	private int forecastScore;
	private int forecastRatio;
	private String examTypeId;
	private String examType;
	private int forecast;
	private List<KnowledgeStatEntity> children = new ArrayList<KnowledgeStatEntity>();
	
	public String getChapterId() {
		return chapterId;
	}
	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}
	public String getChapterName() {
		return chapterName;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	public String getKnowledgeId() {
		return knowledgeId;
	}
	public void setKnowledgeId(String knowledgeId) {
		this.knowledgeId = knowledgeId;
	}
	public void setKnowledgeName(String knowledgeName) {
		this.knowledgeName = knowledgeName;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public int getProblemCount() {
		return problemCount;
	}
	public void setProblemCount(int problemCount) {
		this.problemCount = problemCount;
	}
	public int getFinishedCount() {
		return finishedCount;
	}
	public void setFinishedCount(int finishedCount) {
		this.finishedCount = finishedCount;
	}
	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}
	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}
	public int getForecastScore() {
		return forecastScore;
	}
	public void setForecastScore(int forecastScore) {
		this.forecastScore = forecastScore;
	}
	public int getForecastRatio() {
		return forecastRatio;
	}
	public void setForecastRatio(int forecastRatio) {
		this.forecastRatio = forecastRatio;
	}
	public void setExamTypeId(String examTypeId) {
		this.examTypeId = examTypeId;
	}
	public void setForecast(int forecast) {
		this.forecast = forecast;
	}
	public void setExamType(String examType) {
		this.examType = examType;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getExamType() {
		return examType;
	}
	public int getForecast() {
		return forecast;
	}
	public int getStatus() {
		return status;
	}
	public List<KnowledgeStatEntity> getChildren() {
		return children;
	}
	public void addChild(KnowledgeStatEntity child) {
		children.add(child);
	}
	public static KnowledgeStatEntity fromJson(JSONObject json) {
		KnowledgeStatEntity data = new KnowledgeStatEntity();
		int finish = json.optInt("finishProblemCount");
		int total = json.optInt("problemCount");
		int error = json.optInt("errorProblemCount");
		String kid = json.optString("knowledgeId");
		
		data.setAccuracy(json.optDouble("accuracy"));
		data.setChapterId(json.optString("chapterId"));
		data.setChapterName(json.optString("chapterName"));
		data.setErrorCount(error);
		data.setExamType(json.optString("examType"));
		data.setExamTypeId(json.optString("examTypeId"));
		data.setFinishedCount(finish);
		data.setForecastRatio(json.optInt("forecastRatio"));
		data.setForecastScore(json.optInt("forecastScore"));
		data.setKnowledgeId(kid);
		data.setKnowledgeName(json.optString("knowledgeName"));
		data.setProblemCount(total);
		data.setParentId(json.optString("parentId"));
		data.setForecast(json.optInt("isForecast"));
		// status derived from the finished, total and error counts
		int status = -1;
		if(((finish == 0 && total > 0) || (error > 0 && total > 0 && finish == total)) && !kid.equals("0")){
			status = 1;
		} else if(finish == total && error == 0 && total > 0 && !kid.equals("0")){
			status = 2;
		} else if(total > 0 && !kid.equals("0")){
			status = 0;
		}
		data.setStatus(status);
		JSONArray jsonArray = json.optJSONArray("childList");
		// A missing or non-array "childList" gives length 0, so the loop is skipped. Each element
		// must be an object, because a null from optJSONObject would make the recursive call
		// throw.
		int len = jsonArray != null ? jsonArray.length() : 0;
		for(int i = 0; i < len; i++){
			data.addChild(fromJson(jsonArray.optJSONObject(i)));
		}
		return data;
	}
}
