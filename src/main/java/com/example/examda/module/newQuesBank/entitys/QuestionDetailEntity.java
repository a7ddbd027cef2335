/*
 * Holds one exam question parsed from server JSON and can turn it back into JSON.
 * getQuestionDetail reads a question object key by key with the opt* getters, so missing keys
 * become defaults rather than errors. It takes the question text from a questionArr block: the
 * question's own block or, failing that, the one in the object passed as linkQuestionObj. It then
 * builds the options and recurses into linkQuestions.questionList, so each sub-question is a full
 * entity of this same class. A parent and its sub-questions may end up holding the very same
 * QuestionArrEntity object. entity2Json writes back only the flat scalar fields.
 */
package com.example.examda.module.newQuesBank.entitys;

import android.text.Html;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试题详情
 */
public class QuestionDetailEntity implements Serializable {

	private static final long serialVersionUID = -6431926454540164983L;

	private String examId;
	private String paperId;
	private String classId;
	private String content;
	private String linkExamId;
	private List<QuestionDetailEntity> linkSubQuestion;
	private String answer;
	private String analysis;
	private String userAnswer;
	private int deNum;
	private int selectNum;
	private int examType;
	private String orderId;
	private String addDate;
	private int isRepeatTf;
	private int score;
	private int favNum;
	private int diggUp;
	private int diggDown;
	private String videoAnalysis;
	private int myNoteCount;
	private int noteNum;
	private int examRightNum;
	private int examFavNum;
	private int examDoNum;
	private int analysisNum;
	/**
	 * Filled with optDouble, so a missing or non-numeric userScore becomes NaN rather than 0.
	 */
	private double userScore;
	/**
	 * Starts at -1, but getQuestionDetail always overwrites it with optInt, which yields 0 for a
	 * missing key. The -1 therefore only remains on entities built some other way.
	 */
	private int rightOrWrong = -1;
	private ScoreRules scoreRules;

	private List<QuesOptionsEntity> options;
	private LinkQuestionsEntity linkQuestions;

	private boolean isFav;
	private String expandPercent;
	private String videoCoverUrl;
	private QuestionArrEntity questionArr;
	private boolean isMaterialQues = false;

	/**
	 * A single static instance is handed to every Html.fromHtml call below, across all questions
	 * and nested sub-questions alike.
	 */
	static Html.ImageGetter imageGetter = new LocalImageGetter();

	public boolean isMaterialQues() {
		return isMaterialQues;
	}

	public void setMaterialQues(boolean isMaterialQues) {
		this.isMaterialQues = isMaterialQues;
	}

	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public QuestionArrEntity getQuestionArr() {
		return questionArr;
	}

	public void setQuestionArr(QuestionArrEntity questionArr) {
		this.questionArr = questionArr;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getDeNum() {
		return deNum;
	}

	public void setDeNum(int deNum) {
		this.deNum = deNum;
	}

	public String getAnalysis() {
		return analysis;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public int getExamType() {
		return examType;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public int getSelectNum() {
		return selectNum;
	}

	public void setSelectNum(int selectNum) {
		this.selectNum = selectNum;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getLinkExamId() {
		return linkExamId;
	}

	public void setLinkExamId(String linkExamId) {
		this.linkExamId = linkExamId;
	}

	public int getIsRepeatTf() {
		return isRepeatTf;
	}

	public void setIsRepeatTf(int isRepeatTf) {
		this.isRepeatTf = isRepeatTf;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getFavNum() {
		return favNum;
	}

	public void setFavNum(int favNum) {
		this.favNum = favNum;
	}

	public int getDiggUp() {
		return diggUp;
	}

	public void setDiggUp(int diggUp) {
		this.diggUp = diggUp;
	}

	public int getDiggDown() {
		return diggDown;
	}

	public void setDiggDown(int diggDown) {
		this.diggDown = diggDown;
	}

	public String getVideoAnalysis() {
		return videoAnalysis;
	}

	public void setVideoAnalysis(String videoAnalysis) {
		this.videoAnalysis = videoAnalysis;
	}

	public int getMyNoteCount() {
		return myNoteCount;
	}

	public void setMyNoteCount(int myNoteCount) {
		this.myNoteCount = myNoteCount;
	}

	public int getNoteNum() {
		return noteNum;
	}

	public void setNoteNum(int noteNum) {
		this.noteNum = noteNum;
	}

	public int getExamRightNum() {
		return examRightNum;
	}

	public void setExamRightNum(int examRightNum) {
		this.examRightNum = examRightNum;
	}

	public int getExamFavNum() {
		return examFavNum;
	}

	public void setExamFavNum(int examFavNum) {
		this.examFavNum = examFavNum;
	}

	public int getExamDoNum() {
		return examDoNum;
	}

	public void setExamDoNum(int examDoNum) {
		this.examDoNum = examDoNum;
	}

	public int getAnalysisNum() {
		return analysisNum;
	}

	public void setAnalysisNum(int analysisNum) {
		this.analysisNum = analysisNum;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public double getUserScore() {
		return userScore;
	}

	public void setUserScore(double userScore) {
		this.userScore = userScore;
	}

	public int getRightOrWrong() {
		return rightOrWrong;
	}

	public void setRightOrWrong(int rightOrWrong) {
		this.rightOrWrong = rightOrWrong;
	}

	public boolean isFav() {
		return isFav;
	}

	public void setFav(boolean isFav) {
		this.isFav = isFav;
	}

	public void setExpandPercent(String expandPercent) {
		this.expandPercent = expandPercent;
	}

	public String getExpandPercent() {
		return expandPercent;
	}

	public void setVideoCoverUrl(String videoCoverUrl) {
		this.videoCoverUrl = videoCoverUrl;
	}

	public String getVideoCoverUrl() {
		return videoCoverUrl;
	}

	public List<QuesOptionsEntity> getOptions() {
		return options;
	}

	/**
	 * Creates the list on first use, so getOptions returns null, not an empty list, for a question
	 * that never got an option. Each call appends, so order and duplicates are kept.
	 */
	public void addOptions(QuesOptionsEntity options) {
		if (this.options == null) {
			this.options = new ArrayList<QuesOptionsEntity>();
		}
		this.options.add(options);
	}

	public LinkQuestionsEntity getLinkQuestions() {
		return linkQuestions;
	}

	public void setLinkQuestions(LinkQuestionsEntity linkQuestions) {
		this.linkQuestions = linkQuestions;
	}

	public List<QuestionDetailEntity> getLinkSubQuestion() {
		return linkSubQuestion;
	}

	/**
	 * Same lazy creation as addOptions: getLinkSubQuestion is null until the first sub-question is
	 * added.
	 */
	public void addLinkSubQuestion(QuestionDetailEntity linkSubQuestion) {
		if (this.linkSubQuestion == null) {
			this.linkSubQuestion = new ArrayList<QuestionDetailEntity>();
		}
		this.linkSubQuestion.add(linkSubQuestion);
	}
	
	public void setScoreRules(ScoreRules scoreRules) {
		this.scoreRules = scoreRules;
	}

	public ScoreRules getScoreRules() {
		return scoreRules;
	}

	/**
	 * Same as the three-argument form with isAnswerDone false, so any userAnswer in the JSON is
	 * kept.
	 */
	public static QuestionDetailEntity getQuestionDetail(JSONObject obj, JSONObject linkQuestionObj) {
		return getQuestionDetail(obj, linkQuestionObj, false);
	}

	/**
	 * obj must be non-null, since its keys are read before any null check. linkQuestionObj is the
	 * enclosing question's JSON, or null at the top level. It is consulted only as a questionArr
	 * fallback and for the material flag.
	 */
	public static QuestionDetailEntity getQuestionDetail(JSONObject obj, JSONObject linkQuestionObj,
			boolean isAnswerDone) {
		QuestionDetailEntity ques = new QuestionDetailEntity();
		String share_key = "questionArr";
		ques.setAddDate(obj.optString("addDate"));
		// The Spanned result is discarded, so this call matters only for the imageGetter being
		// invoked on each <img> in the analysis HTML. The raw HTML string, not the parsed text, is
		// what gets stored.
		Html.fromHtml(obj.optString("analysis"), imageGetter, null);
		ques.setAnalysis(obj.optString("analysis"));
		ques.setAnalysisNum(obj.optInt("analysisNum"));
		String answer = obj.optString("answer");
		Html.fromHtml(answer, imageGetter, null);
		ques.setAnswer(answer);
		ques.setClassId(obj.optString("classId"));
		ques.setDeNum(obj.optInt("deNum"));
		ques.setDiggDown(obj.optInt("diggDown"));
		ques.setDiggUp(obj.optInt("diggUp"));
		ques.setExamDoNum(obj.optInt("examDoNum"));
		ques.setExamRightNum(obj.optInt("examRightNum"));
		ques.setVideoAnalysis(obj.optString("videoAnalysis"));
		ques.setVideoCoverUrl(obj.optString("videoCoverUrl"));
		ques.setUserScore(obj.optDouble("userScore"));

		String reply_answer = obj.optString("userAnswer");
		// With isAnswerDone true, the stored answer is cleared to an empty string whatever the
		// JSON holds. The flag also passes to every sub-question, so a whole group starts blank.
		if (isAnswerDone) {
			ques.setUserAnswer("");
		} else {
			ques.setUserAnswer(reply_answer);
		}

		ques.setSelectNum(obj.optInt("selectNum"));
		ques.setRightOrWrong(obj.optInt("rightOrWrong"));
		ques.setScore(obj.optInt("score"));
		ques.setPaperId(obj.optString("paperId"));
		ques.setOrderId(obj.optString("orderId"));
		ques.setExamId(obj.optString("examId"));
		ques.setExamType(obj.optInt("examType"));
		ques.setFav(obj.optBoolean("isFav"));
		ques.setExpandPercent(obj.optString("expandPercent"));
		JSONObject optJSONObject = null;
		// Prefers this question's own questionArr; the linkQuestionObj block is used only when obj
		// has none. Example: a sub-question without questionArr, under a parent that has one,
		// parses the parent's block here.
		if (obj != null && obj.optJSONObject(share_key) != null) {
			optJSONObject = obj.optJSONObject(share_key);
		} else if (linkQuestionObj != null) {
			optJSONObject = linkQuestionObj.optJSONObject(share_key);
		}
		ques.setQuestionArr(QuestionArrEntity.getQuestionArr(optJSONObject, null));
		// Empty defaults keep both strings non-null when no questionArr block was found in either
		// place.
		String strMaterial = "";
		String strQuestion = "";
		if (optJSONObject != null) {
			strMaterial = optJSONObject.optString("returnMaterial");
			strQuestion = optJSONObject.optString("returnQuestion");
		}
		Html.fromHtml(strQuestion, imageGetter, null);
		Html.fromHtml(strMaterial, imageGetter, null);
		// returnQuestion from questionArr wins over the plain content key; an empty or missing
		// returnQuestion falls back to content.
		if (!TextUtils.isEmpty(strQuestion)) {
			ques.setContent(strQuestion);
		} else {
			ques.setContent(obj.optString("content"));
		}
		JSONArray options = obj.optJSONArray("options");
		int optionNum = 0;
		// A missing or empty options array leaves optionNum at 0, so the loop is skipped. Elements
		// that are not JSON objects reach getQuesOptions as null from optJSONObject.
		if (options != null && options.length() > 0) {
			optionNum = options.length();
		}
		for (int j = 0; j < optionNum; j++) {
			ques.addOptions(QuesOptionsEntity.getQuesOptions(options.optJSONObject(j)));
		}

		// Children come only from obj's own linkQuestions.questionList; linkQuestionObj is never
		// searched for sub-questions.
		JSONObject linkQuestionsObj = obj.optJSONObject("linkQuestions");
		JSONArray subQuestionArr = null;
		if (linkQuestionsObj != null) {
			subQuestionArr = linkQuestionsObj.optJSONArray("questionList");
		}

		int subQuestionSize = 0;
		if (subQuestionArr != null) {
			subQuestionSize = subQuestionArr.length();
		}

		// All three conditions are needed: a linkQuestionObj was passed, a questionArr was found
		// in either place, and its returnMaterial is non-empty. A top-level call with
		// linkQuestionObj null is therefore never marked. A sub-question whose parent's block
		// holds material is marked, even without a block of its own.
		if (linkQuestionObj != null && optJSONObject != null && !TextUtils.isEmpty(strMaterial)) {
			ques.setMaterialQues(true);
		}

		// Each element goes through a full recursive call, so linkQuestions nested at any depth
		// become nested entities.
		for (int i = 0; i < subQuestionSize; i++) {
			// The child receives this question's obj as its parent, and isAnswerDone is carried
			// down.
			QuestionDetailEntity subQues = QuestionDetailEntity.getQuestionDetail(subQuestionArr.optJSONObject(i), obj, isAnswerDone);
			QuestionArrEntity subQuesArr = subQues.getQuestionArr();
			// sub-questions without their own material share the parent's
			if (subQuesArr == null || TextUtils.isEmpty(subQuesArr.getReturnMaterial())) {
				// This assigns the parent's object itself, not a copy. Later changes to it show
				// through in every sub-question that took it.
				subQues.setQuestionArr(ques.getQuestionArr());
			}
			ques.addLinkSubQuestion(subQues);
		}
		
		// ScoreRules.getScoreRules returns null when the key is absent, so getScoreRules() can be
		// null on a parsed question.
		ques.setScoreRules(ScoreRules.getScoreRules(obj.optJSONObject("scoreRules")));

		return ques;
	}

	/**
	 * Writes only scalar fields. Options, linkQuestions, sub-questions, questionArr, scoreRules,
	 * isFav, expandPercent, videoCoverUrl and the material flag are left out. Several keys written
	 * here (linkExamId, isRepeatTf, favNum, myNoteCount, noteNum, examFavNum) are not read back by
	 * getQuestionDetail. A null String field makes put remove that key, so it is simply absent.
	 */
	public static JSONObject entity2Json(QuestionDetailEntity entity) {
		JSONObject ques = new JSONObject();
		try {
			ques.put("examId", entity.getExamId());
			ques.put("paperId", entity.getPaperId());
			ques.put("classId", entity.getClassId());
			ques.put("content", entity.getContent());
			ques.put("answer", entity.getAnswer());
			ques.put("deNum", entity.getDeNum());
			ques.put("analysis", entity.getAnalysis());
			ques.put("examType", entity.getExamType());
			ques.put("selectNum", entity.getSelectNum());
			ques.put("orderId", entity.getOrderId());
			ques.put("addDate", entity.getAddDate());
			ques.put("linkExamId", entity.getLinkExamId());
			ques.put("isRepeatTf", entity.getIsRepeatTf());
			ques.put("score", entity.getScore());
			ques.put("favNum", entity.getFavNum());
			ques.put("diggUp", entity.getDiggUp());
			ques.put("diggDown", entity.getDiggDown());
            ques.put("videoAnalysis", entity.getVideoAnalysis());
			ques.put("myNoteCount", entity.getMyNoteCount());
			ques.put("noteNum", entity.getNoteNum());
			ques.put("examRightNum", entity.getExamRightNum());
			ques.put("examFavNum", entity.getExamFavNum());
			ques.put("examDoNum", entity.getExamDoNum());
			ques.put("analysisNum", entity.getAnalysisNum());
			ques.put("userAnswer", entity.getUserAnswer());
			// put(String, double) throws JSONException for NaN. A userScore parsed from a missing
			// key is left out, so it reads back as NaN.
			if (!Double.isNaN(entity.getUserScore())) {
				ques.put("userScore", entity.getUserScore());
			}
			ques.put("rightOrWrong", entity.getRightOrWrong());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ques;
	}
}
