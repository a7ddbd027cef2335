/*
 * Holds the text parts of a question: material, option text and question text. getQuestionArr
 * builds it from JSON and can take the material from a separate object. questionArrToJson writes
 * the three fields back under the same keys.
 */
package com.example.examda.module.newQuesBank.entitys;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class QuestionArrEntity implements Serializable {

	private static final long serialVersionUID = -8324927792556029355L;
	
	private String returnMaterial;
	private String returnOption;
	private String returnQuestion;
	public String getReturnMaterial() {
		return returnMaterial;
	}
	public void setReturnMaterial(String returnMaterial) {
		this.returnMaterial = returnMaterial;
	}
	public String getReturnQuestion() {
		return returnQuestion;
	}
	public void setReturnQuestion(String returnQuestion) {
		this.returnQuestion = returnQuestion;
	}
	public String getReturnOption() {
		return returnOption;
	}
	public void setReturnOption(String returnOption) {
		this.returnOption = returnOption;
	}
	
	/**
	 * A null jsonObject returns an entity with all three fields null. materialJson is consulted
	 * only when jsonObject is non-null, and when present it replaces jsonObject as the source of
	 * the material.
	 */
	public static QuestionArrEntity getQuestionArr(JSONObject jsonObject, JSONObject materialJson){
		QuestionArrEntity arrEntity = new QuestionArrEntity();
		if(jsonObject != null){
			if(materialJson != null){
				arrEntity.setReturnMaterial(materialJson.optString("returnMaterial"));
				
			}else{
				arrEntity.setReturnMaterial(jsonObject.optString("returnMaterial"));
			}
			String returnOption = jsonObject.optString("returnOption");
			String returnQuestion = jsonObject.optString("returnQuestion");
			// When option text is present, it is appended straight onto the question with no
			// separator. For example, "Which is correct?" and "A.x B.y" give "Which is correct?A.x
			// B.y". returnOption still holds the option text alone.
			if(!TextUtils.isEmpty(returnOption)){
				returnQuestion = returnQuestion+returnOption;
			}
			arrEntity.setReturnOption(returnOption);
			arrEntity.setReturnQuestion(returnQuestion);
		}
		
		return arrEntity;
		
	}
	
	public static JSONObject questionArrToJson(QuestionArrEntity entity){
		JSONObject json = new JSONObject();
		try {
			// The question written here already contains the appended option text, so the JSON
			// carries that combined form.
			json.putOpt("returnOption", entity.getReturnOption());
			json.putOpt("returnQuestion", entity.getReturnQuestion());
			json.putOpt("returnMaterial", entity.getReturnMaterial());
		} catch (Exception e) {
		}
		return json;
		
	}
	

}
