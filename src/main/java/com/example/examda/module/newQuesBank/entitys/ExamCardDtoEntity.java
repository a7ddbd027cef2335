/*
 * Represents one node of an exam answer card parsed from JSON. A node can carry rule text
 * (examRule, examRuleName, examRuleAbout), status fields (examId, cardStatus, orderId, content,
 * userScore) and child nodes of the same type in examCardStatusList. getExamCardDtoEntity reads
 * all these fields from every object and recurses into the child array, so a group object yields
 * its children and an object without children leaves the list null.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamCardDtoEntity implements Serializable {

	private static final long serialVersionUID = 2749419667908338474L;
	
	private String examRule;
	private String examRuleName;
	private String examRuleAbout;
	private String examId;
	private int cardStatus;
	private int orderId;
	private String content;
	private double userScore;
	private List<ExamCardDtoEntity> examCardStatusList;
	
	/**
	 * Parses recursively. Each element of examCardStatusList goes through this same method and is
	 * appended in array order through addExamCardStatusList, so nesting of any depth becomes a
	 * tree. Missing keys give "" for strings, 0 for ints and NaN for userScore.
	 */
	public static ExamCardDtoEntity getExamCardDtoEntity(JSONObject jsonObject){
		ExamCardDtoEntity examCardDtoEntity = new ExamCardDtoEntity();
		examCardDtoEntity.setExamRule(jsonObject.optString("examRule"));
		examCardDtoEntity.setExamRuleName(jsonObject.optString("examRuleName"));
		examCardDtoEntity.setExamRuleAbout(jsonObject.optString("examRuleAbout"));
		JSONArray jsonArray = jsonObject.optJSONArray("examCardStatusList");
		// A missing array and an empty array both give a count of 0. In that case no child is
		// added and examCardStatusList stays null rather than becoming an empty list.
		int count ;
		if(jsonArray==null){
			count = 0;
		}else if(jsonArray!=null&&jsonArray.length()>0){
			count = jsonArray.length();
		}else{
			count = 0;
		}
		for(int i=0;i<count;i++){
			examCardDtoEntity.addExamCardStatusList(getExamCardDtoEntity(jsonArray.optJSONObject(i)));
		}
		examCardDtoEntity.setExamId(jsonObject.optString("examId"));
		examCardDtoEntity.setCardStatus(jsonObject.optInt("cardStatus"));
		examCardDtoEntity.setOrderId(jsonObject.optInt("orderId"));
		examCardDtoEntity.setContent(jsonObject.optString("content"));
		examCardDtoEntity.setUserScore(jsonObject.optDouble("userScore"));
		
		return examCardDtoEntity;
		
	}
	
	public String getExamRule() {
		return examRule;
	}

	public void setExamRule(String examRule) {
		this.examRule = examRule;
	}

	public String getExamRuleName() {
		return examRuleName;
	}

	public void setExamRuleName(String examRuleName) {
		this.examRuleName = examRuleName;
	}

	public String getExamRuleAbout() {
		return examRuleAbout;
	}

	public void setExamRuleAbout(String examRuleAbout) {
		this.examRuleAbout = examRuleAbout;
	}

	public List<ExamCardDtoEntity> getExamCardStatusList() {
		return examCardStatusList;
	}

	/**
	 * Creates the list on the first add. Until then, getExamCardStatusList returns null.
	 */
	public void addExamCardStatusList(ExamCardDtoEntity examCardStatusList) {
		if(this.examCardStatusList == null){
			this.examCardStatusList = new ArrayList<ExamCardDtoEntity>();
		}
		this.examCardStatusList.add(examCardStatusList);
	}
	
	public String getExamId() {
		return examId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public int getCardStatus() {
		return cardStatus;
	}
	public void setCardStatus(int cardStatus) {
		this.cardStatus = cardStatus;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public double getUserScore() {
		return userScore;
	}

	public void setUserScore(double userScore) {
		this.userScore = userScore;
	}

	

	/**
	 * Replaces the list as a whole. The reference passed in is stored as is, so later changes to
	 * that list show up here.
	 */
	public void setExamCardStatusList(List<ExamCardDtoEntity> examCardStatusList) {
		this.examCardStatusList = examCardStatusList;
	}
	
	
}
