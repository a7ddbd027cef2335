/*
 * Parses one exam question from JSON into a holder that also keeps per-user state such as the
 * given answer, the favourite flag and the save or delete marks. getQuestionList copies the scalar
 * keys with opt accessors, derives isAnswer from userAnswer, builds the QuestionArr text from a
 * nested or supplied object, and parses each entry of options recursively as another QuestionList.
 * Text fields are passed through Html.fromHtml with the class-wide image getter, which QuestionArr
 * also uses. Everything is Serializable, so a parsed question can be passed whole with its options
 * and QuestionArr.
 */
package com.example.examda.entitys;

import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionList implements Serializable {
	private String addDate;
	private String analysis;
	private String answer;
	private int classId;
	private String content;
	private int deNum;
	private int diggDown;
	private int diggUp;
	private int examDoNum;
	private int examFavNum;
	private String examId;
	private int examRightNum;
	private int examType;
	private int favNum;
	private boolean isAnswer;
	private boolean isDel;
	private boolean isFav;
	private boolean isSave;
	private int linkExamId;
	/**
	 * Starts as an empty LinkQuestions. The parser never sets it, so only setLinkQuestions
	 * replaces it.
	 */
	private LinkQuestions linkQuestions = new LinkQuestions();
	private int noteNum;
	private int orderId;
	/**
	 * Options are themselves QuestionList objects, appended in JSON order by addOptions.
	 */
	private List<QuestionList> options = new ArrayList();
	private String paperId;
	/**
	 * Default empty instance, kept when no questionArr object is available, so getQuestionArr
	 * returns non-null unless null is set explicitly.
	 */
	private QuestionArr questionArr = new QuestionArr();
	private int score;
	private int selectNum;
	private String userAnswer;
	private String videoAnalysis;

	/**
	 * Static and package-visible, so every instance and QuestionArr share it. Being static, it is
	 * not part of the serialized state.
	 */
	static Html.ImageGetter imageGetter = new UrlImageGetter();

	/**
	 * questionArrJson chooses where the QuestionArr text comes from. If it is null, the question's
	 * own questionArr object supplies material, question and option. If it is non-null, it
	 * supplies the material, and the question's own questionArr, when present, supplies question
	 * and option; when that is absent, all three come from the passed object. Example: a caller
	 * passes P and obj.questionArr is Q, so the call becomes getQuestionArr(P, Q).
	 */
	public static QuestionList getQuestionList(JSONObject obj, JSONObject questionArrJson) {
		QuestionList ql = new QuestionList();
		ql.setExamId(obj.optString("examId"));
		ql.setPaperId(obj.optString("paperId"));
		ql.setClassId(obj.optInt("classId"));
		ql.setContent(obj.optString("content"));
		Html.fromHtml(obj.optString("content"), imageGetter, null);
		JSONObject questionArrObj = null;
		if (questionArrJson != null) {
			questionArrObj = obj.optJSONObject("questionArr");
		} else {
			// Reusing the parameter here lets the single null check below cover both sources. If
			// obj has no questionArr either, the default empty QuestionArr is kept.
			questionArrJson = obj.optJSONObject("questionArr");
		}
		ql.setAnswer(obj.optString("answer"));
		Html.fromHtml(obj.optString("answer"), imageGetter, null);
		ql.setDeNum(obj.optInt("deNum"));
		ql.setAnalysis(obj.optString("analysis"));
		Html.fromHtml(obj.optString("analysis"), imageGetter, null);
		ql.setExamType(obj.optInt("examType"));
		ql.setSelectNum(obj.optInt("selectNum"));
		ql.setOrderId(obj.optInt("orderId"));
		ql.setAddDate(obj.optString("addDate"));
		ql.setLinkExamId(obj.optInt("linkExamId"));
		ql.setScore(obj.optInt("score"));
		ql.setFavNum(obj.optInt("favNum"));
		ql.setDiggUp(obj.optInt("diggUp"));
		ql.setDiggDown(obj.optInt("diggDown"));
		ql.setVideoAnalysis(obj.optString("videoAnalysis"));
		ql.setNoteNum(obj.optInt("noteNum"));
		ql.setExamRightNum(obj.optInt("examRightNum"));
		ql.setExamFavNum(obj.optInt("examFavNum"));
		ql.setExamDoNum(obj.optInt("examDoNum"));
		// These local flags always start false on a fresh parse and are never read from the JSON.
		ql.setSave(false);
		ql.setDel(false);
		JSONArray optionsArray = obj.optJSONArray("options");
		ql.setUserAnswer(obj.optString("userAnswer"));
		// optString gives an empty string for a missing key, so isAnswer is true only when
		// userAnswer has text: "A" gives true, while an absent key gives false.
		if (!obj.optString("userAnswer").equals("")) {
			ql.setAnswer(true);
		} else {
			ql.setAnswer(false);
		}
		if (questionArrJson != null) {
			ql.setQuestionArr(QuestionArr.getQuestionArr(questionArrJson, questionArrObj));
		}
		// optBoolean yields false when isFav is missing.
		ql.setFav(obj.optBoolean("isFav"));
		if (optionsArray != null) {
			for (int i = 0; i < optionsArray.length(); i++) {
				// Options are parsed with a null second argument, so each option takes its
				// QuestionArr text only from its own questionArr key. An element that is not a
				// JSON object makes the cast throw ClassCastException.
				ql.addOptions(getQuestionList((JSONObject) optionsArray.opt(i), (JSONObject) null));
			}
		}
		return ql;
	}

	public boolean isDel() {
		return this.isDel;
	}

	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}

	public boolean isSave() {
		return this.isSave;
	}

	public void setSave(boolean isSave) {
		this.isSave = isSave;
	}

	public boolean isAnswer() {
		return this.isAnswer;
	}

	/**
	 * This boolean overload of setAnswer sets the answered flag, while setAnswer(String) sets the
	 * answer text.
	 */
	public void setAnswer(boolean isAnswer) {
		this.isAnswer = isAnswer;
	}

	public String getPaperId() {
		return this.paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public int getClassId() {
		return this.classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAnswer() {
		return this.answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getDeNum() {
		return this.deNum;
	}

	public void setDeNum(int deNum) {
		this.deNum = deNum;
	}

	public String getAnalysis() {
		return this.analysis;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public int getExamType() {
		return this.examType;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public int getSelectNum() {
		return this.selectNum;
	}

	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	public int getOrderId() {
		return this.orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getAddDate() {
		return this.addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public int getLinkExamId() {
		return this.linkExamId;
	}

	public void setLinkExamId(int linkExamId) {
		this.linkExamId = linkExamId;
	}

	public int getScore() {
		return this.score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getFavNum() {
		return this.favNum;
	}

	public void setFavNum(int favNum) {
		this.favNum = favNum;
	}

	public int getDiggUp() {
		return this.diggUp;
	}

	public void setDiggUp(int diggUp) {
		this.diggUp = diggUp;
	}

	public int getDiggDown() {
		return this.diggDown;
	}

	public void setDiggDown(int diggDown) {
		this.diggDown = diggDown;
	}

	public String getVideoAnalysis() {
		return this.videoAnalysis;
	}

	public void setVideoAnalysis(String videoAnalysis) {
		this.videoAnalysis = videoAnalysis;
	}

	public int getNoteNum() {
		return this.noteNum;
	}

	public void setNoteNum(int noteNum) {
		this.noteNum = noteNum;
	}

	public int getExamRightNum() {
		return this.examRightNum;
	}

	public void setExamRightNum(int examRightNum) {
		this.examRightNum = examRightNum;
	}

	public int getExamFavNum() {
		return this.examFavNum;
	}

	public void setExamFavNum(int examFavNum) {
		this.examFavNum = examFavNum;
	}

	public int getExamDoNum() {
		return this.examDoNum;
	}

	public void setExamDoNum(int examDoNum) {
		this.examDoNum = examDoNum;
	}

	public String getUserAnswer() {
		return this.userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public boolean isFav() {
		return this.isFav;
	}

	public void setFav(boolean isFav) {
		this.isFav = isFav;
	}

	public String getExamId() {
		return this.examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public List<QuestionList> getOptions() {
		return this.options;
	}

	public void addOptions(QuestionList option) {
		this.options.add(option);
	}

	public QuestionArr getQuestionArr() {
		return this.questionArr;
	}

	public void setQuestionArr(QuestionArr questionArr) {
		this.questionArr = questionArr;
	}

	public LinkQuestions getLinkQuestions() {
		return this.linkQuestions;
	}

	public void setLinkQuestions(LinkQuestions linkQuestions) {
		this.linkQuestions = linkQuestions;
	}
}
