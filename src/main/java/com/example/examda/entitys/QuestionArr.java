/*
 * Holds the three text parts of a question, material, question and option, taken from one or two
 * JSON objects. getQuestionArr always reads material from obj, and reads question and option from
 * questionJson when it is non-null, otherwise from obj as well. Each value is also passed through
 * Html.fromHtml with the shared image getter from QuestionList.
 */
package com.example.examda.entitys;

import android.text.Html;

import java.io.Serializable;

import org.json.JSONObject;

public class QuestionArr implements Serializable {
	private String returnMaterial;
	private String returnOption;
	private String returnQuestion;

	public static QuestionArr getQuestionArr(JSONObject obj, JSONObject questionJson) {
		QuestionArr qa = new QuestionArr();
		// Example: obj has returnMaterial M, and questionJson has returnQuestion Q and
		// returnOption O, so the result holds M, Q and O and ignores obj's own question and option
		// keys.
		if (questionJson != null) {
			qa.setReturnMaterial(obj.optString("returnMaterial"));
			Html.fromHtml(obj.optString("returnMaterial"), QuestionList.imageGetter, (Html.TagHandler) null);
			qa.setReturnQuestion(questionJson.optString("returnQuestion"));
			Html.fromHtml(obj.optString("returnQuestion"), QuestionList.imageGetter, (Html.TagHandler) null);
			qa.setReturnOption(questionJson.optString("returnOption"));
			Html.fromHtml(obj.optString("returnOption"), QuestionList.imageGetter, (Html.TagHandler) null);
		} else {
			qa.setReturnMaterial(obj.optString("returnMaterial"));
			Html.fromHtml(obj.optString("returnMaterial"), QuestionList.imageGetter, (Html.TagHandler) null);
			qa.setReturnQuestion(obj.optString("returnQuestion"));
			Html.fromHtml(obj.optString("returnQuestion"), QuestionList.imageGetter, (Html.TagHandler) null);
			qa.setReturnOption(obj.optString("returnOption"));
			Html.fromHtml(obj.optString("returnOption"), QuestionList.imageGetter, (Html.TagHandler) null);
		}
		return qa;
	}

	public String getReturnMaterial() {
		return this.returnMaterial;
	}

	public void setReturnMaterial(String returnMaterial) {
		this.returnMaterial = returnMaterial;
	}

	public String getReturnQuestion() {
		return this.returnQuestion;
	}

	public void setReturnQuestion(String returnQuestion) {
		this.returnQuestion = returnQuestion;
	}

	public String getReturnOption() {
		return this.returnOption;
	}

	public void setReturnOption(String returnOption) {
		this.returnOption = returnOption;
	}
}
