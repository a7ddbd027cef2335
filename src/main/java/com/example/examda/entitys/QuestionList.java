package com.example.examda.entitys;

import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One question parsed from server JSON. Options are nested QuestionList entries parsed the same
 * way.
 */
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
	 * Starts as an empty object so the getter is non-null. getQuestionList never fills it.
	 */
	private LinkQuestions linkQuestions = new LinkQuestions();
	private int noteNum;
	private int orderId;
	private List<QuestionList> options = new ArrayList();
	private String paperId;
	/**
	 * Stays as this empty object when neither a parent nor a "questionArr" key supplies data.
	 */
	private QuestionArr questionArr = new QuestionArr();
	private int score;
	private int selectNum;
	private String userAnswer;
	private String videoAnalysis;

	/**
	 * Shared with QuestionArr, which reads it from the same package.
	 */
	static Html.ImageGetter imageGetter = new UrlImageGetter();

	/**
	 * The second argument sets where questionArr data comes from. Pass null for a stand-alone
	 * question. Pass a parent object to take the material from that parent.
	 */
	public static QuestionList getQuestionList(JSONObject obj, JSONObject obj2) {
		QuestionList ql = new QuestionList();
		ql.setExamId(obj.optString("examId"));
		ql.setPaperId(obj.optString("paperId"));
		ql.setClassId(obj.optInt("classId"));
		ql.setContent(obj.optString("content"));
		Html.fromHtml(obj.optString("content"), imageGetter, null);
		JSONObject questionArrObj = null;
		// With a parent, material comes from the parent and question and option from this
		// question's own "questionArr". If that key is absent, all three come from the parent.
		if (obj2 != null) {
			questionArrObj = obj.optJSONObject("questionArr");
		} else {
			// Without a parent, this question's own "questionArr" supplies all three.
			obj2 = obj.optJSONObject("questionArr");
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
		// These local flags start false on every parse; they are never read from JSON.
		ql.setSave(false);
		ql.setDel(false);
		JSONArray optionsArray = obj.optJSONArray("options");
		ql.setUserAnswer(obj.optString("userAnswer"));
		// Answered means a non-empty "userAnswer". A missing key reads as "" and so counts as
		// unanswered.
		if (!obj.optString("userAnswer").equals("")) {
			ql.setAnswer(true);
		} else {
			ql.setAnswer(false);
		}
		if (obj2 != null) {
			ql.setQuestionArr(QuestionArr.getQuestionArr(obj2, questionArrObj));
		}
		ql.setFav(obj.optBoolean("isFav"));
		if (optionsArray != null) {
			for (int i = 0; i < optionsArray.length(); i++) {
				// Options get no parent, so each one reads its own "questionArr". Every element
				// must be a JSON object.
				ql.addOptions(getQuestionList((JSONObject) optionsArray.opt(i), (JSONObject) null));
			}
		}
		return ql;
	}

	public boolean isDel() {
		return this.isDel;
	}

	public void setDel(boolean isDel2) {
		this.isDel = isDel2;
	}

	public boolean isSave() {
		return this.isSave;
	}

	public void setSave(boolean isSave2) {
		this.isSave = isSave2;
	}

	public boolean isAnswer() {
		return this.isAnswer;
	}

	/**
	 * This boolean overload sets the answered flag. setAnswer(String) sets the answer text.
	 */
	public void setAnswer(boolean isAnswer2) {
		this.isAnswer = isAnswer2;
	}

	public String getPaperId() {
		return this.paperId;
	}

	public void setPaperId(String paperId2) {
		this.paperId = paperId2;
	}

	public int getClassId() {
		return this.classId;
	}

	public void setClassId(int classId2) {
		this.classId = classId2;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content2) {
		this.content = content2;
	}

	public String getAnswer() {
		return this.answer;
	}

	public void setAnswer(String answer2) {
		this.answer = answer2;
	}

	public int getDeNum() {
		return this.deNum;
	}

	public void setDeNum(int deNum2) {
		this.deNum = deNum2;
	}

	public String getAnalysis() {
		return this.analysis;
	}

	public void setAnalysis(String analysis2) {
		this.analysis = analysis2;
	}

	public int getExamType() {
		return this.examType;
	}

	public void setExamType(int examType2) {
		this.examType = examType2;
	}

	public int getSelectNum() {
		return this.selectNum;
	}

	public void setSelectNum(int selectNum2) {
		this.selectNum = selectNum2;
	}

	public int getOrderId() {
		return this.orderId;
	}

	public void setOrderId(int orderId2) {
		this.orderId = orderId2;
	}

	public String getAddDate() {
		return this.addDate;
	}

	public void setAddDate(String addDate2) {
		this.addDate = addDate2;
	}

	public int getLinkExamId() {
		return this.linkExamId;
	}

	public void setLinkExamId(int linkExamId2) {
		this.linkExamId = linkExamId2;
	}

	public int getScore() {
		return this.score;
	}

	public void setScore(int score2) {
		this.score = score2;
	}

	public int getFavNum() {
		return this.favNum;
	}

	public void setFavNum(int favNum2) {
		this.favNum = favNum2;
	}

	public int getDiggUp() {
		return this.diggUp;
	}

	public void setDiggUp(int diggUp2) {
		this.diggUp = diggUp2;
	}

	public int getDiggDown() {
		return this.diggDown;
	}

	public void setDiggDown(int diggDown2) {
		this.diggDown = diggDown2;
	}

	public String getVideoAnalysis() {
		return this.videoAnalysis;
	}

	public void setVideoAnalysis(String videoAnalysis2) {
		this.videoAnalysis = videoAnalysis2;
	}

	public int getNoteNum() {
		return this.noteNum;
	}

	public void setNoteNum(int noteNum2) {
		this.noteNum = noteNum2;
	}

	public int getExamRightNum() {
		return this.examRightNum;
	}

	public void setExamRightNum(int examRightNum2) {
		this.examRightNum = examRightNum2;
	}

	public int getExamFavNum() {
		return this.examFavNum;
	}

	public void setExamFavNum(int examFavNum2) {
		this.examFavNum = examFavNum2;
	}

	public int getExamDoNum() {
		return this.examDoNum;
	}

	public void setExamDoNum(int examDoNum2) {
		this.examDoNum = examDoNum2;
	}

	public String getUserAnswer() {
		return this.userAnswer;
	}

	public void setUserAnswer(String userAnswer2) {
		this.userAnswer = userAnswer2;
	}

	public boolean isFav() {
		return this.isFav;
	}

	public void setFav(boolean isFav2) {
		this.isFav = isFav2;
	}

	public String getExamId() {
		return this.examId;
	}

	public void setExamId(String examId2) {
		this.examId = examId2;
	}

	public List<QuestionList> getOptions() {
		return this.options;
	}

	public void addOptions(QuestionList options2) {
		this.options.add(options2);
	}

	public QuestionArr getQuestionArr() {
		return this.questionArr;
	}

	public void setQuestionArr(QuestionArr questionArr2) {
		this.questionArr = questionArr2;
	}

	public LinkQuestions getLinkQuestions() {
		return this.linkQuestions;
	}

	public void setLinkQuestions(LinkQuestions linkQuestions2) {
		this.linkQuestions = linkQuestions2;
	}
}
