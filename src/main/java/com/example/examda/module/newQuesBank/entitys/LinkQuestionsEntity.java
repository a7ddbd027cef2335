/*
 * Pairs a question count with a list of QuestionDetailEntity objects. The list is created on the
 * first addQuestionList call, so getQuestionList returns null for an entity that has never had a
 * question added.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkQuestionsEntity implements Serializable {

	private static final long serialVersionUID = -7014839971304167434L;
	
	private int questionNum;
	private List<QuestionDetailEntity> questionList;

	public int getQuestionNum() {
		return questionNum;
	}
	public void setQuestionNum(int questionNum) {
		this.questionNum = questionNum;
	}
	public List<QuestionDetailEntity> getQuestionList() {
		return questionList;
	}
	public void addQuestionList(QuestionDetailEntity questionEntity) {
		if(this.questionList == null){
			this.questionList = new ArrayList<QuestionDetailEntity>();
		}
		this.questionList.add(questionEntity);
	}
	
	
	/**
	 * Copies only questionNum from the JSON, using 0 when the key is absent. The returned entity's
	 * question list stays null until addQuestionList is called on it.
	 */
	public static LinkQuestionsEntity getLinkQuestions(JSONObject jsonObject, JSONObject jsonArr){
		LinkQuestionsEntity linkQuestionsEntity = new LinkQuestionsEntity();
		linkQuestionsEntity.setQuestionNum(jsonObject.optInt("questionNum"));
		JSONArray jsonArray = jsonObject.optJSONArray("questionList");
		int count ;
		if(jsonArray==null){
			count = 0;
		}else if(jsonArray!=null&&jsonArray.length()>0){
			count = jsonArray.length();
		}else{
			count = 0;
		}
		for(int i=0;i<count;i++){
		}
		return linkQuestionsEntity;
		
	}
	
	
	
	

}
