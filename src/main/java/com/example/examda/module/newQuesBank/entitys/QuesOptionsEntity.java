/*
 * Holds one answer option of a question (its examId, orderId and content, all as strings) and
 * converts it to and from JSON under matching keys. When none of the three values is null,
 * getQuesOptions(quesoptToJson(x)) gives back the same values.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONObject;

public class QuesOptionsEntity implements Serializable {
	private static final long serialVersionUID = 3307083556109818529L;
	
	private String examId;
	private String orderId;
	private String content;
	public String getExamId() {
		return examId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * Missing keys become "". An orderId sent as a number is turned into its text, so 2 becomes
	 * "2".
	 */
	public static QuesOptionsEntity getQuesOptions(JSONObject jsonObject){
		QuesOptionsEntity quesOptionsEntity = new QuesOptionsEntity();
		quesOptionsEntity.setContent(jsonObject.optString("content"));
		quesOptionsEntity.setExamId(jsonObject.optString("examId"));
		quesOptionsEntity.setOrderId(jsonObject.optString("orderId"));
		return quesOptionsEntity;
	}
	
	/**
	 * putOpt skips null values, so a field left null is absent from the result rather than stored
	 * as a JSON null. Any exception is swallowed, and whatever was built before it is returned.
	 */
	public static JSONObject quesoptToJson(QuesOptionsEntity quesOptionsEntity){
		JSONObject json = new JSONObject();
		try {
			json.putOpt("content", quesOptionsEntity.getContent());
			json.putOpt("examId", quesOptionsEntity.getExamId());
			json.putOpt("orderId", quesOptionsEntity.getOrderId());
		} catch (Exception e) {
		}
		return json;
		
	}
	
	
	
	

}
