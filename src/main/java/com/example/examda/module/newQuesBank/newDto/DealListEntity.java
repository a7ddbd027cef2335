/*
 * Parses a question list response into a flat list of questions plus a list of those answered
 * wrongly. getDealList walks examDtoList and turns each item into a QuestionDetailEntity. It
 * appends that entity and then its linked sub-questions, and checks the parent's stored answer
 * against the user's answer with compareAnswer. The helpers split comma-separated option strings
 * and compare the resulting option lists. A blank user answer is never counted as wrong.
 */
package com.example.examda.module.newQuesBank.newDto;

import com.example.examda.module.newQuesBank.entitys.QuestionDetailEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 试题列表参数解析类
 */
public class DealListEntity {
	private int mode;	//0、章节练习 1、模拟考试
	private int count;
	private int examTime; // 考试结束的时候返回考试时长

	private String md5;
	/**
	 * Flattened: each parent question is followed directly by its non-null linked sub-questions,
	 * so positions here do not match positions in the JSON examDtoList.
	 */
	private List<QuestionDetailEntity> examDtoList;
	/**
	 * Holds only parent questions; linked sub-questions are never checked or added here.
	 */
	private List<QuestionDetailEntity> errorList;

	
	public List<QuestionDetailEntity> getErrorList() {
		return errorList;
	}

	public void addErrorList(QuestionDetailEntity entity) {
		if(errorList == null){
			errorList = new ArrayList<QuestionDetailEntity>();
		}
		errorList.add(entity);
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public int getExamTime() {
		return examTime;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public int getMode() {
		return mode;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public List<QuestionDetailEntity> getExamDtoList() {
		return examDtoList;
	}
	
	public void addExamDtoList(QuestionDetailEntity dto) {
		if(examDtoList == null){
			examDtoList = new ArrayList<QuestionDetailEntity>();
		}
		examDtoList.add(dto);
	}

	/**
	 * Same as the two-argument form with isMock false.
	 */
	public static DealListEntity getDealList(JSONObject object){
		return getDealList(object, false);
	}

	public static DealListEntity getDealList(JSONObject object, boolean isMock){
		DealListEntity entity = new DealListEntity();
		// A null object gives an entity with both lists null, numbers 0 and md5 null.
		if(object == null) return entity;	//如果获取到的参数为null，直接返回
		JSONArray array = object.optJSONArray("examDtoList");
		int len = 0;
		if(array != null && array.length()>0){
			len = array.length();
		}
		for(int i=0; i<len; i++){
			QuestionDetailEntity dto = QuestionDetailEntity.getQuestionDetail(array.optJSONObject(i), null, isMock);

			entity.addExamDtoList(dto);

			List<QuestionDetailEntity> child = dto.getLinkSubQuestion();
			int child_len = 0;
			if(child != null && child.size()>0){
				child_len = child.size();
			}

			for(int j=0; j<child_len; j++){
				if(child.get(j) != null){
					entity.addExamDtoList(child.get(j));
				}
			}

			// A question lands in errorList when the user gave a non-blank answer that fails
			// compareAnswer.
			if(!compareAnswer(dto.getAnswer(), dto.getUserAnswer())){
				entity.addErrorList(dto);
			}
		}

		entity.setExamTime(object.optInt("examTime"));
		entity.setMd5(object.optString("md5"));
		entity.setMode(object.optInt("mode"));
		entity.setCount(object.optInt("count"));

		return entity;
	}

	/**
	 * Returns true when the user answer is null, empty or "无", so unanswered questions are not
	 * treated as errors. Otherwise the correct answer is split on ", " or "," and the user answer
	 * on "," only. The result is true when every selected option appears in the answer and both
	 * lists have the same length. Example: answer "A, B" with selection "A,B" is true, selection
	 * "A" fails on length 1 versus 2, and selection "A,C" fails because C is not in the answer.
	 */
	private static boolean compareAnswer(String answer, String selectAnswer){
		if(isNullAnswer(selectAnswer)){
			String[] st = null;
			if(answer != null && answer.contains(", ")){
				st = answer.split(", ");
			}else if(answer != null && answer.contains(",")){
				st = answer.split(",");
			}else{
				st = new String[]{answer};
			}

			String[] ss = null;
			if(selectAnswer != null && selectAnswer.contains(",")){
				ss = selectAnswer.split(",");
			}else{
				ss = new String[]{selectAnswer};
			}

			List<String> sa = Arrays.asList(st);
			List<String> sb = Arrays.asList(ss);
			if(hasWrongSelect(answer, selectAnswer).size()==0 && sa.size()==sb.size()){//没有非法选项并且答案是对的
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns true only when the string is non-null, non-empty and not "无"; compareAnswer relies
	 * on exactly this meaning.
	 */
	private static boolean isNullAnswer(String answer){
		return !(answer == null || answer.length() <= 0 || answer.equals("无"));
	}

	/**
	 * Returns each selected option missing from the answer list, in selection order and with
	 * duplicates kept; an empty result means no stray options.
	 */
	private static List<String> hasWrongSelect(String answer, String selectAnswer){
		String[] st = null;
		if(answer != null && answer.contains(", ")){
			st = answer.split(", ");
		}else if(answer != null && answer.contains(",")){
			st = answer.split(",");
		}else{
			st = new String[]{answer};
		}

		String[] ss = null;
		if(selectAnswer != null && selectAnswer.contains(",")){
			ss = selectAnswer.split(",");
		}else{
			ss = new String[]{selectAnswer};
		}

		List<String> sa = Arrays.asList(st);
		List<String> sb = Arrays.asList(ss);
		List<String> result = new ArrayList<String>();
		for (String string : sb) {
			if(sa.contains(string)){
			}else{
				result.add(string);
			}
		}
		return result;
	}
}
