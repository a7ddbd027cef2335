package com.example.examda.module.newQuesBank.newDto;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Question record built either by Gson from a JSON string or field by field from a JSONObject;
 * sub-questions are nested instances of this same class.
 */
public class NQuestionDetailEntity$ExamDtoListBean implements Serializable {
   
   private static final long serialVersionUID = 2220815243833011143L;
   private String examId;
   private String answer;
   private String analysis;
   private String content;
   private NQuestionDetailEntity$ExamDtoListBean$QuestionArrBean questionArr;
   private int examType;
   private int selectNum;
   private int linkExam;
   private String orderId;
   private String rulesId;
   private int diggUp;
   private int diggDown;
   private int weight;
   private int deNums;
   private int userDeNum;
   private int discussCount;
   private int myDiscussCount;
   private String expandPercent;
   private boolean isFavorites;
   private NQuestionDetailEntity$ExamDtoListBean$ExamNewStatsBean examNewStats;
   private String videoAnalysis;
   private String videoCoverUrl;
   
   private String userAnswer;
   private String userScore;
   private int rightOrWrong;
   private int questionCount;
   private NQuestionDetailEntity$ExamDtoListBean$TeacherBean teacher;
   private NQuestionDetailEntity$ExamDtoListBean$ScoreRulesBean scoreRules;
   
   private List<Integer> userDeNumStats;
   private List<String> optionList;
   private List<NQuestionDetailEntity$ExamDtoListBean> subQuestion;
   private List<NQuestionDetailEntity$ExamDtoListBean$ExamKnowLedge> knowledge;
   private String material;
   
   public static NQuestionDetailEntity$ExamDtoListBean getExamDtoListBean(
         String jsonStr) {
      
      // Gson maps fields by name, so the √/× answer mapping, the chapter-exercise clearing of
      // userAnswer and the image preloading done by the JSONObject path are not applied here.
      NQuestionDetailEntity$ExamDtoListBean examDtoListBean = new Gson().fromJson(jsonStr, NQuestionDetailEntity$ExamDtoListBean.class);
      return examDtoListBean;
   }
   
   public static NQuestionDetailEntity$ExamDtoListBean getExamDtoListBean(
         Context mc, JSONObject object) {
      
      return getExamDtoListEntity(mc, object, false);
   }
   
   public static NQuestionDetailEntity$ExamDtoListBean getExamDtoListBean(
         Context mc, JSONObject object, boolean isChapterExercise) {
      return getExamDtoListEntity(mc, object, isChapterExercise);
   }

   /**
    * Missing scalar keys fall back to optString/optInt defaults, "" and 0, but examNewStats,
    * questionArr and scoreRules must be present objects or toString() throws on null.
    */
   private static NQuestionDetailEntity$ExamDtoListBean getExamDtoListEntity(Context mc,
         JSONObject object, boolean isChapterExercise) {
      NQuestionDetailEntity$ExamDtoListBean examDtoListBean = new NQuestionDetailEntity$ExamDtoListBean();
      String analysis = object.optString("analysis");
      examDtoListBean.setAnalysis(analysis);
      String answer = object.optString("answer");
      // True/false answers arrive as √ or ×; they are stored as "1" and "0" so they compare with
      // the other answer strings; any other answer is kept as sent.
      if(answer.equals("√")){
         answer = "1";
      }else if(answer.equals("×")){
    	  answer = "0";
      }
      examDtoListBean.setAnswer(answer);
      String content = object.optString("content");
      examDtoListBean.setContent(content);
      examDtoListBean.setDeNums(object.optInt("deNums"));
      examDtoListBean.setDiggDown(object.optInt("diggDown"));
      examDtoListBean.setDiggUp(object.optInt("diggUp"));
      examDtoListBean.setDiscussCount(object.optInt("discussCount"));
      examDtoListBean.setExamId(object.optString("examId"));
      // examNewStats is required: optJSONObject returns null when the key is absent, and the
      // toString() call then fails.
      examDtoListBean.setExamNewStats(NQuestionDetailEntity$ExamDtoListBean$ExamNewStatsBean.getExamNewStatsBean(object.optJSONObject("examNewStats").toString()));
      examDtoListBean.setExamType(object.optInt("examType"));
      examDtoListBean.setExpandPercent(object.optString("expandPercent"));
      examDtoListBean.setIsFavorites(object.optBoolean("isFavorites"));
      JSONArray knowledgeArr = object.optJSONArray("knowledge");
      
      List<NQuestionDetailEntity$ExamDtoListBean$ExamKnowLedge> knowledgeList = new ArrayList<NQuestionDetailEntity$ExamDtoListBean$ExamKnowLedge>();
      // An absent knowledge array leaves the length at 0, so the bean still gets an empty list
      // rather than null.
      int knowledgeArr_length = 0;
      if(knowledgeArr != null){
         knowledgeArr_length = knowledgeArr.length();
      }
      
      for (int i = 0; i < knowledgeArr_length; i++) {
         // Every element must be a JSON object; a non-object entry makes optJSONObject return null
         // and toString() throw.
         knowledgeList.add(NQuestionDetailEntity$ExamDtoListBean$ExamKnowLedge.getExamKnowLedge(knowledgeArr.optJSONObject(i).toString()));
      }
      examDtoListBean.setKnowledge(knowledgeList);
      examDtoListBean.setLinkExam(object.optInt("linkExam"));
      
      examDtoListBean.setMaterial(object.optString("material"));
      // The Spanned result is discarded; the call runs only so imageGetter sees each image tag in
      // the material.
      Html.fromHtml(object.optString("material"),NQuestionDetailEntity.imageGetter,null);
      examDtoListBean.setMyDiscussCount(object.optInt("myDiscussCount"));
      
      JSONArray optionList = object.optJSONArray("optionList");
      List<String> optionList2 = new ArrayList<String>();
      int optionListLength = 0;
      if(optionList != null){
         optionListLength = optionList.length();
      }
      
      for (int i = 0; i < optionListLength; i++) {
         String str = optionList.optString(i);
         // The raw option string is stored; fromHtml runs only for its effect on imageGetter.
         Html.fromHtml(str,NQuestionDetailEntity.imageGetter,null);
         optionList2.add(str);
      }
      examDtoListBean.setOptionList(optionList2);
      examDtoListBean.setOrderId(object.optString("orderId"));
      
      // questionArr is required for the same reason as examNewStats, so the null checks below only
      // guard a null result from getQuestionArrBean.
      NQuestionDetailEntity$ExamDtoListBean$QuestionArrBean questionArrBean = NQuestionDetailEntity$ExamDtoListBean$QuestionArrBean.getQuestionArrBean(object.optJSONObject("questionArr").toString());
      String question;
      if(questionArrBean != null){
         question = questionArrBean.getReturnQuestion();
      }else {
         question = "";
      }

      String questions_material;
      if(questionArrBean != null){
         questions_material = questionArrBean.getReturnMaterial();
      }else {
         questions_material = "";
      }
      
      String questions_option;
      if(questionArrBean != null){
         questions_option = questionArrBean.getReturnOption();
      }else {
         questions_option = "";
      }
      
      examDtoListBean.setQuestionArr(questionArrBean);
      
      examDtoListBean.setQuestionCount(object.optInt("questionCount"));
      examDtoListBean.setRightOrWrong(object.optInt("rightOrWrong"));
      examDtoListBean.setRulesId(object.optString("rulesId"));
      examDtoListBean.setWeight(object.optInt("weight"));

      examDtoListBean.setVideoCoverUrl(object.optString("videoCoverUrl"));
      examDtoListBean.setVideoAnalysis(object.optString("videoAnalysis"));
      
      examDtoListBean.setUserScore(object.optString("userScore"));
      JSONArray userDeNumStats = object.optJSONArray("userDeNumStats");
      List<Integer> list = new ArrayList<Integer>();
      int userDeNumStatsArr_length = 0;
      if(userDeNumStats != null){
         userDeNumStatsArr_length = userDeNumStats.length();
      }
      
      for (int i = 0; i < userDeNumStatsArr_length; i++) {
         list.add(Integer.valueOf(userDeNumStats.optInt(i)));
      }
      examDtoListBean.setUserDeNumStats(list);
      examDtoListBean.setUserDeNum(object.optInt("userDeNum"));
      
      // Chapter exercises always start with an empty user answer, whatever the server sent;
      // sub-questions are cleared the same way below.
      examDtoListBean.setUserAnswer(isChapterExercise? "" : object.optString("userAnswer"));
      JSONObject tJsonObj = object.optJSONObject("teacher");
      // teacher is optional: when the key is missing setTeacher is never called and the field
      // stays null.
      NQuestionDetailEntity$ExamDtoListBean$TeacherBean teacher = null;
      if(tJsonObj != null) {
    	  teacher = NQuestionDetailEntity$ExamDtoListBean$TeacherBean.getTeacherBean(tJsonObj.toString());
    	  examDtoListBean.setTeacher(teacher);
      }
      examDtoListBean.setSelectNum(object.optInt("selectNum"));
      // scoreRules is required: a missing key fails on toString() like examNewStats.
      examDtoListBean.setScoreRules(NQuestionDetailEntity$ExamDtoListBean$ScoreRulesBean.getScoreRulesBean(object.optJSONObject("scoreRules").toString()));
      
      JSONArray subQuestion = object.optJSONArray("subQuestion");
      List<NQuestionDetailEntity$ExamDtoListBean> subQuestionList = new ArrayList<NQuestionDetailEntity$ExamDtoListBean>();
      int subQuestion_length = 0;
      if(subQuestion != null){
         subQuestion_length = subQuestion.length();
      }
      for (int i = 0; i < subQuestion_length; i++) {
         
         // This overload passes isChapterExercise as false, so the sub-question keeps its own
         // userAnswer until the next line clears it.
         NQuestionDetailEntity$ExamDtoListBean bean = getExamDtoListBean(mc, subQuestion.optJSONObject(i));
         if(isChapterExercise) bean.setUserAnswer("");
         NQuestionDetailEntity$ExamDtoListBean$QuestionArrBean subQuestionArrBean = bean.getQuestionArr();
         String subQuestionStr;
         if(subQuestionArrBean != null){
            subQuestionStr = subQuestionArrBean.getReturnQuestion();
         }else {
            subQuestionStr = "";
         }
         
         if(subQuestionArrBean != null){
            // Each sub-question takes its parent's material in place of its own, so all children
            // of a question show the same shared material.
            subQuestionArrBean.setReturnMaterial(questions_material);
         }
         bean.setQuestionArr(subQuestionArrBean);
         // Only this preload is guarded against OutOfMemoryError; the parent's fromHtml calls
         // below are not.
         try {
            Html.fromHtml(subQuestionStr,NQuestionDetailEntity.imageGetter,null);
         } catch (OutOfMemoryError e) {
            // preloading images is optional; ignore memory failures
         }
         
         subQuestionList.add(bean);
      }
      
      // Question, option and material text are preloaded only after all sub-questions, and only
      // when non-empty.
      if(!TextUtils.isEmpty(question)){
         Html.fromHtml(question,NQuestionDetailEntity.imageGetter,null);
      }
      
      if(!TextUtils.isEmpty(questions_option)){
         Html.fromHtml(questions_option,NQuestionDetailEntity.imageGetter,null);
      }
      
      if(!TextUtils.isEmpty(questions_material)){
          Html.fromHtml(questions_material,NQuestionDetailEntity.imageGetter,null);
       }
      
      // analysis and content come from optString, so they are never null here, though they may be
      // "".
      Html.fromHtml(analysis,NQuestionDetailEntity.imageGetter,null);
      Html.fromHtml(content,NQuestionDetailEntity.imageGetter,null);
      examDtoListBean.setSubQuestion(subQuestionList);
      
      return examDtoListBean;
   }
   
   public String getExamId() {
      return examId;
   }
   public void setExamId(String examId) {
      this.examId = examId;
   }
   public String getAnswer() {
      return answer;
   }
   public void setAnswer(String answer) {
      this.answer = answer;
   }
   public String getAnalysis() {
      return analysis;
   }
   public void setAnalysis(String analysis) {
      this.analysis = analysis;
   }
   /**
    * 题干
    */
   public void setContent(String content) {
      this.content = content;
   }
   public String getContent() {
      return content;
   }
   
   public NQuestionDetailEntity$ExamDtoListBean$QuestionArrBean getQuestionArr() {
      return questionArr;
   }
   public void setQuestionArr(NQuestionDetailEntity$ExamDtoListBean$QuestionArrBean questionArr) {
      this.questionArr = questionArr;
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
   public int getLinkExam() {
      return linkExam;
   }
   public void setLinkExam(int linkExam) {
      this.linkExam = linkExam;
   }
   public String getOrderId() {
      return orderId;
   }
   public void setOrderId(String orderId) {
      this.orderId = orderId;
   }
   public String getRulesId() {
      return rulesId;
   }
   public void setRulesId(String rulesId) {
      this.rulesId = rulesId;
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
   public int getWeight() {
      return weight;
   }
   public void setWeight(int weight) {
      this.weight = weight;
   }
   public int getDeNums() {
      return deNums;
   }
   public void setDeNums(int deNums) {
      this.deNums = deNums;
   }
   public int getUserDeNum() {
      return userDeNum;
   }
   public void setUserDeNum(int userDeNum) {
      this.userDeNum = userDeNum;
   }
   public int getDiscussCount() {
      return discussCount;
   }
   public void setDiscussCount(int discussCount) {
      this.discussCount = discussCount;
   }
   public int getMyDiscussCount() {
      return myDiscussCount;
   }
   public void setMyDiscussCount(int myDiscussCount) {
      this.myDiscussCount = myDiscussCount;
   }
   
   public String getExpandPercent() {
      return expandPercent;
   }
   public void setExpandPercent(String expandPercent) {
      this.expandPercent = expandPercent;
   }
   public boolean isIsFavorites() {
      return isFavorites;
   }
   public void setIsFavorites(boolean isFavorites) {
      this.isFavorites = isFavorites;
   }
   
   public NQuestionDetailEntity$ExamDtoListBean$ExamNewStatsBean getExamNewStats() {
      return examNewStats;
   }
   public void setExamNewStats(NQuestionDetailEntity$ExamDtoListBean$ExamNewStatsBean examNewStats) {
      this.examNewStats = examNewStats;
   }
   
   
   public String getVideoAnalysis() {
      return videoAnalysis;
   }
   public void setVideoAnalysis(String videoAnalysis) {
      this.videoAnalysis = videoAnalysis;
   }
   

   public String getVideoCoverUrl() {
	return videoCoverUrl;
   }
   public void setVideoCoverUrl(String videoCoverUrl) {
	this.videoCoverUrl = videoCoverUrl;
   }
    
   public String getUserAnswer() {
      return userAnswer;
   } 
   public void setUserAnswer(String userAnswer) {
      this.userAnswer = userAnswer;
   }
   
   public String getUserScore() {
      return userScore;
   }
   public void setUserScore(String userScore) {
      this.userScore = userScore;
   }
   
   
   public int getRightOrWrong() {
      return rightOrWrong;
   }
   public void setRightOrWrong(int rightOrWrong) {
      this.rightOrWrong = rightOrWrong;
   }
   public int getQuestionCount() {
      return questionCount;
   }
   public void setQuestionCount(int questionCount) {
      this.questionCount = questionCount;
   }
   
   public NQuestionDetailEntity$ExamDtoListBean$TeacherBean getTeacher() {
      return teacher;
   }
   public void setTeacher(NQuestionDetailEntity$ExamDtoListBean$TeacherBean teacher) {
      this.teacher = teacher;
   }
   
   public NQuestionDetailEntity$ExamDtoListBean$ScoreRulesBean getScoreRules() {
      return scoreRules;
   }
   public void setScoreRules(NQuestionDetailEntity$ExamDtoListBean$ScoreRulesBean scoreRules) {
      this.scoreRules = scoreRules;
   }
   
   
   public List<Integer> getUserDeNumStats() {
      return userDeNumStats;
   }
   public void setUserDeNumStats(List<Integer> userDeNumStats) {
      this.userDeNumStats = userDeNumStats;
   }
   public List<String> getOptionList() {
      return optionList;
   }
   public void setOptionList(List<String> optionList) {
      this.optionList = optionList;
   }
   
   public List<NQuestionDetailEntity$ExamDtoListBean> getSubQuestion() {
      return subQuestion;
   }
   public void setSubQuestion(List<NQuestionDetailEntity$ExamDtoListBean> subQuestion) {
      this.subQuestion = subQuestion;
   }

   
   public List<NQuestionDetailEntity$ExamDtoListBean$ExamKnowLedge> getKnowledge() {
      return knowledge;
   }
   public void setKnowledge(List<NQuestionDetailEntity$ExamDtoListBean$ExamKnowLedge> knowledge) {
      this.knowledge = knowledge;
   }
   

   public String getMaterial() {
      return material;
   }
   public void setMaterial(String material) {
      this.material = material;
   }

   
}
