/*
 * Turns question-bank JSON into a serializable tree. A set object holds metadata and a list of
 * ExamDtoListBean questions, and each question may nest sub-questions of the same type plus small
 * Gson-mapped beans for stats, score rules, teacher and knowledge points. The set parser walks
 * examDtoList and passes each object either to Gson, which copies fields as sent, or to a
 * field-by-field parser. That parser maps √/× answers, can blank user answers for chapter
 * exercises, gives every sub-question its parent's material, and feeds each HTML string to
 * Html.fromHtml with the shared imageGetter. That getter either finds the image on disk or starts
 * a background download, so parsing also fills the image cache.
 */
package com.example.examda.module.newQuesBank.newDto;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;

import com.example.examda.util.ImageCompressor;
import com.bravoza.library.methods.util.InputValidator;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A set of questions as the question-bank API sends it under "list": count, md5, examTime,
 * objectId, classId and examDtoList. Stored copies are written with Gson by getJsonStr, so the
 * field names are the JSON keys.
 */
public class NQuestionDetailEntity implements Serializable {

   /**
    * Keeps Java deserialization of earlier serialized instances working. Changing it makes those
    * streams fail with InvalidClassException.
    */
   private static final long serialVersionUID = -3046216468016418921L;
   private int count;
   private String md5;
   private int examTime;
   private String objectId;
   private String classId;
   /**
    * getNQuestionDetailEntity sets this to a non-null list, which is empty when the key is
    * missing. It stays null on an instance made with new and never filled.
    */
   private List<ExamDtoListBean> examDtoList;

   /**
    * Shared by every parse: each image tag met while parsing is looked up under /.233/233/TIKU
    * in storage and downloaded there when it is not yet on disk.
    */
   public static Html.ImageGetter imageGetter = new Html.ImageGetter() {
      @Override
      public Drawable getDrawable(String source) {
         // With no storage path there is nowhere to look or save, so the tag renders without an
         // image. An empty source is handled the same way.
         String sPath = new InputValidator().getStoragePath();
         if (sPath == null || TextUtils.isEmpty(source)) {
            return null;
         }
         // The fixed URL is used both as the download source and as the base of the local file
         // name.
         source = new ImageCompressor().fixImageUrl(source);
         // The local name is the text after the last slash, or the whole string when there is
         // none, because lastIndexOf gives -1 and the substring then starts at 0. For example,
         // a/b/c.png maps to c.png, so two URLs ending in the same name share one file.
         String fileName = source.substring(source.lastIndexOf("/") + 1);
         String localPath = sPath + "/.233/233/TIKU" + File.separator + fileName;
         // A cached file is decoded again on every call, because the Drawable is not kept here.
         if (new File(localPath).exists()) {
            return Drawable.createFromPath(localPath);
         }
         // A missing file starts a new thread to fetch it, and null is returned at once, so the
         // image appears only on a later parse once the file is on disk.
         new NQuestionDetailEntity$LoadHtmlImgThread(source, fileName).start();
         return null;
      }
   };

   /**
    * Plain parse: user answers are kept and every question goes through the JSONObject path.
    */
   public static NQuestionDetailEntity getNQuestionDetailEntity(Context context, JSONObject object) {
      return getNQuestionDetailEntity(context, object, false, false);
   }

   /**
    * Same as the full overload with byGson false.
    */
   public static NQuestionDetailEntity getNQuestionDetailEntity(Context context, JSONObject object,
         boolean isChapterExercise) {
      return getNQuestionDetailEntity(context, object, isChapterExercise, false);
   }

   /**
    * isChapterExercise clears every user answer (see ExamDtoListBean); byGson maps each question
    * with Gson, which keeps the fields exactly as sent (no √/× mapping, no image preloading).
    */
   public static NQuestionDetailEntity getNQuestionDetailEntity(Context context, JSONObject object,
         boolean isChapterExercise, boolean byGson) {
      // Absent keys leave count and examTime at 0 and the three strings at "" through optInt and
      // optString.
      NQuestionDetailEntity entity = new NQuestionDetailEntity();
      entity.setCount(object.optInt("count"));
      entity.setMd5(object.optString("md5"));
      entity.setExamTime(object.optInt("examTime"));
      entity.setObjectId(object.optString("objectId"));
      entity.setClassId(object.optString("classId"));
      JSONArray array = object.optJSONArray("examDtoList");
      List<ExamDtoListBean> list = new ArrayList<ExamDtoListBean>();
      // A missing or non-array examDtoList makes optJSONArray return null, which gives length 0
      // and so an empty, non-null list.
      int length = array != null ? array.length() : 0;
      for (int i = 0; i < length; i++) {
         JSONObject item = array.optJSONObject(i);
         // Entries that are not JSON objects are skipped, so the list can be shorter than the
         // array. count is taken as sent and is not checked against the list.
         if (item == null) {
            continue;
         }
         // item.toString() turns the object back into text for Gson. On that branch
         // isChapterExercise has no effect.
         list.add(byGson ? ExamDtoListBean.getExamDtoListBean(item.toString())
               : ExamDtoListBean.getExamDtoListBean(context, item, isChapterExercise));
      }
      entity.setExamDtoList(list);
      return entity;
   }

   /**
    * Serializes the argument, not this; a null argument gives the string "null".
    */
   public String getJsonStr(NQuestionDetailEntity entity) {
      // Gson skips static fields by default, so imageGetter and serialVersionUID are not written.
      // Questions and their sub-questions are written recursively under their field names.
      return new Gson().toJson(entity);
   }

   public int getCount() {
      return count;
   }
   public void setCount(int count) {
      this.count = count;
   }
   public String getMd5() {
      return md5;
   }
   public void setMd5(String md5) {
      this.md5 = md5;
   }
   public void setExamTime(int examTime) {
      this.examTime = examTime;
   }
   public String getObjectId() {
      return objectId;
   }
   public void setObjectId(String objectId) {
      this.objectId = objectId;
   }
   public void setClassId(String classId) {
      this.classId = classId;
   }
   public List<ExamDtoListBean> getExamDtoList() {
      return examDtoList;
   }
   public void setExamDtoList(List<ExamDtoListBean> examDtoList) {
      this.examDtoList = examDtoList;
   }

   /**
    * Question record built either by Gson from a JSON string or field by field from a JSONObject;
    * sub-questions are nested instances of this same class.
    */
   public static class ExamDtoListBean implements Serializable {

      /**
       * Versions the Java-serialized form of a question, as the outer class's value does for the
       * set.
       */
      private static final long serialVersionUID = 2220815243833011143L;
      private String examId;
      private String answer;
      private String analysis;
      private String content;
      private QuestionArrBean questionArr;
      /**
       * NQ32_ExerReportActivity groups questions into per-type rows by this value and passes it to
       * QuesTypeNames for the row title.
       */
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
      private ExamNewStatsBean examNewStats;
      private String videoAnalysis;
      private String videoCoverUrl;

      /**
       * On the JSONObject path this is "" for chapter exercises, otherwise the sent value or ""
       * when absent. The Gson path leaves it null when the key is missing.
       */
      private String userAnswer;
      private String userScore;
      private int rightOrWrong;
      private int questionCount;
      private TeacherBean teacher;
      private ScoreRulesBean scoreRules;

      private List<Integer> userDeNumStats;
      private List<String> optionList;
      /**
       * Sub-questions are parsed by this same method recursively, so nesting of any depth is read.
       * On the JSONObject path the list is non-null.
       */
      private List<ExamDtoListBean> subQuestion;
      private List<ExamKnowLedge> knowledge;
      private String material;

      /**
       * Fields missing from the JSON keep their Java defaults, so strings and lists may be null
       * here where the other path gives "" or empty lists. The JSON text null yields a null bean.
       */
      public static ExamDtoListBean getExamDtoListBean(
            String jsonStr) {

         // Gson maps fields by name, so the √/× answer mapping, the chapter-exercise clearing of
         // userAnswer and the image preloading done by the JSONObject path are not applied here.
         ExamDtoListBean examDtoListBean = new Gson().fromJson(jsonStr, ExamDtoListBean.class);
         return examDtoListBean;
      }

      public static ExamDtoListBean getExamDtoListBean(
            Context context, JSONObject object) {

         // Parses with isChapterExercise false. The sub-question loop below calls this overload.
         return getExamDtoListEntity(context, object, false);
      }

      public static ExamDtoListBean getExamDtoListBean(
            Context context, JSONObject object, boolean isChapterExercise) {
         return getExamDtoListEntity(context, object, isChapterExercise);
      }

      /**
       * Missing scalar keys fall back to optString/optInt defaults, "" and 0, but examNewStats,
       * questionArr and scoreRules must be present objects or toString() throws on null.
       */
      private static ExamDtoListBean getExamDtoListEntity(Context context,
            JSONObject object, boolean isChapterExercise) {
         // Each sub-question is fully parsed, with its own image preloading, before this
         // question's questionArr text, analysis and content are passed to fromHtml.
         ExamDtoListBean examDtoListBean = new ExamDtoListBean();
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
         examDtoListBean.setExamNewStats(ExamNewStatsBean.getExamNewStatsBean(object.optJSONObject("examNewStats").toString()));
         examDtoListBean.setExamType(object.optInt("examType"));
         examDtoListBean.setExpandPercent(object.optString("expandPercent"));
         // optBoolean reads a missing key as false and also accepts the strings "true" and
         // "false".
         examDtoListBean.setIsFavorites(object.optBoolean("isFavorites"));
         JSONArray knowledgeArr = object.optJSONArray("knowledge");

         List<ExamKnowLedge> knowledgeList = new ArrayList<ExamKnowLedge>();
         // An absent knowledge array leaves the length at 0, so the bean still gets an empty list
         // rather than null.
         int knowledgeArr_length = 0;
         if(knowledgeArr != null){
            knowledgeArr_length = knowledgeArr.length();
         }

         for (int i = 0; i < knowledgeArr_length; i++) {
            // Every element must be a JSON object; a non-object entry makes optJSONObject return null
            // and toString() throw.
            knowledgeList.add(ExamKnowLedge.getExamKnowLedge(knowledgeArr.optJSONObject(i).toString()));
         }
         examDtoListBean.setKnowledge(knowledgeList);
         examDtoListBean.setLinkExam(object.optInt("linkExam"));

         examDtoListBean.setMaterial(object.optString("material"));
         // The Spanned result is discarded; the call runs only so imageGetter sees each image tag in
         // the material.
         Html.fromHtml(object.optString("material"),imageGetter,null);
         examDtoListBean.setMyDiscussCount(object.optInt("myDiscussCount"));

         JSONArray optionList = object.optJSONArray("optionList");
         // Options are kept as raw HTML strings. A missing optionList gives an empty list rather
         // than null.
         List<String> options = new ArrayList<String>();
         int optionListLength = 0;
         if(optionList != null){
            optionListLength = optionList.length();
         }

         for (int i = 0; i < optionListLength; i++) {
            String option = optionList.optString(i);
            // The raw option string is stored; fromHtml runs only for its effect on imageGetter.
            Html.fromHtml(option,imageGetter,null);
            options.add(option);
         }
         examDtoListBean.setOptionList(options);
         examDtoListBean.setOrderId(object.optString("orderId"));

         // questionArr is required for the same reason as examNewStats, so the null checks below only
         // guard a null result from getQuestionArrBean.
         QuestionArrBean questionArrBean = QuestionArrBean.getQuestionArrBean(object.optJSONObject("questionArr").toString());
         // Each of these three strings may be null when questionArr lacks its key, since Gson
         // leaves missing fields null. The TextUtils.isEmpty checks before preloading treat null
         // the same as "".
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
            // optInt reads a non-numeric element as 0, so the list holds exactly one entry per
            // array element.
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
         TeacherBean teacher = null;
         if(tJsonObj != null) {
       	  teacher = TeacherBean.getTeacherBean(tJsonObj.toString());
       	  examDtoListBean.setTeacher(teacher);
         }
         examDtoListBean.setSelectNum(object.optInt("selectNum"));
         // scoreRules is required: a missing key fails on toString() like examNewStats.
         examDtoListBean.setScoreRules(ScoreRulesBean.getScoreRulesBean(object.optJSONObject("scoreRules").toString()));

         JSONArray subQuestion = object.optJSONArray("subQuestion");
         List<ExamDtoListBean> subQuestionList = new ArrayList<ExamDtoListBean>();
         int subQuestion_length = 0;
         if(subQuestion != null){
            subQuestion_length = subQuestion.length();
         }
         for (int i = 0; i < subQuestion_length; i++) {

            // This overload passes isChapterExercise as false, so the sub-question keeps its own
            // userAnswer until the next line clears it.
            ExamDtoListBean bean = getExamDtoListBean(context, subQuestion.optJSONObject(i));
            // This overrides whatever the recursive parse read, so in a chapter exercise every
            // sub-question ends up blank as well.
            if(isChapterExercise) bean.setUserAnswer("");
            // The recursive call has already preloaded images from the sub-question's own
            // question, option and material strings. Its material is replaced with the parent's
            // only after that.
            QuestionArrBean subQuestionArrBean = bean.getQuestionArr();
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
               Html.fromHtml(subQuestionStr,imageGetter,null);
            } catch (OutOfMemoryError e) {
               // preloading images is optional; ignore memory failures
            }

            subQuestionList.add(bean);
         }

         // Question, option and material text are preloaded only after all sub-questions, and only
         // when non-empty.
         if(!TextUtils.isEmpty(question)){
            Html.fromHtml(question,imageGetter,null);
         }

         if(!TextUtils.isEmpty(questions_option)){
            Html.fromHtml(questions_option,imageGetter,null);
         }

         if(!TextUtils.isEmpty(questions_material)){
             Html.fromHtml(questions_material,imageGetter,null);
          }

         // analysis and content come from optString, so they are never null here, though they may be
         // "".
         Html.fromHtml(analysis,imageGetter,null);
         Html.fromHtml(content,imageGetter,null);
         // The list is set last, after all preloading. On this path it is never null and is empty
         // for a question without sub-questions.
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

      public QuestionArrBean getQuestionArr() {
         return questionArr;
      }
      public void setQuestionArr(QuestionArrBean questionArr) {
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

      public ExamNewStatsBean getExamNewStats() {
         return examNewStats;
      }
      public void setExamNewStats(ExamNewStatsBean examNewStats) {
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

      public TeacherBean getTeacher() {
         return teacher;
      }
      public void setTeacher(TeacherBean teacher) {
         this.teacher = teacher;
      }

      public ScoreRulesBean getScoreRules() {
         return scoreRules;
      }
      public void setScoreRules(ScoreRulesBean scoreRules) {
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

      public List<ExamDtoListBean> getSubQuestion() {
         return subQuestion;
      }
      public void setSubQuestion(List<ExamDtoListBean> subQuestion) {
         this.subQuestion = subQuestion;
      }


      public List<ExamKnowLedge> getKnowledge() {
         return knowledge;
      }
      public void setKnowledge(List<ExamKnowLedge> knowledge) {
         this.knowledge = knowledge;
      }


      public String getMaterial() {
         return material;
      }
      public void setMaterial(String material) {
         this.material = material;
      }


      /**
       * Holds a question's question, option and material HTML, read by Gson from questionArr. For
       * sub-questions, returnMaterial is overwritten with the parent's value.
       */
      public static class QuestionArrBean implements Serializable {
         private static final long serialVersionUID = 5581453870264380721L;
         private String returnQuestion;
         private String returnOption;
         private String returnMaterial;

         /**
          * Gson maps the three keys by name, and absent keys stay null.
          */
         public static QuestionArrBean getQuestionArrBean(String jsonStr) {
            return new Gson().fromJson(jsonStr, QuestionArrBean.class);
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
         public String getReturnMaterial() {
            return returnMaterial;
         }
         public void setReturnMaterial(String returnMaterial) {
            this.returnMaterial = returnMaterial;
         }
      }

      /**
       * Gson fills these counts from examNewStats, and absent keys stay 0.
       */
      public static class ExamNewStatsBean implements Serializable {
         private static final long serialVersionUID = -2937115420815396474L;
         private int examDoNum;
         private int examRightNum;
         private int examFavNum;
         private int analysisNum;

         public static ExamNewStatsBean getExamNewStatsBean(String jsonStr) {
            return new Gson().fromJson(jsonStr, ExamNewStatsBean.class);
         }
         public int getExamDoNum() {
            return examDoNum;
         }
         public void setExamDoNum(int examDoNum) {
            this.examDoNum = examDoNum;
         }
         public int getExamRightNum() {
            return examRightNum;
         }
         public void setExamRightNum(int examRightNum) {
            this.examRightNum = examRightNum;
         }
         public void setExamFavNum(int examFavNum) {
            this.examFavNum = examFavNum;
         }
         public void setAnalysisNum(int analysisNum) {
            this.analysisNum = analysisNum;
         }
      }

      /**
       * Gson reads these figures from scoreRules, and absent keys stay 0.0.
       */
      public static class ScoreRulesBean implements Serializable {
         private static final long serialVersionUID = 8470937116214862911L;
         private double ruleScore;
         private double itemScore;
         private double errorScore;

         public static ScoreRulesBean getScoreRulesBean(String jsonStr) {
            return new Gson().fromJson(jsonStr, ScoreRulesBean.class);
         }
         public void setRuleScore(double ruleScore) {
            this.ruleScore = ruleScore;
         }
         public void setItemScore(double itemScore) {
            this.itemScore = itemScore;
         }
         public void setErrorScore(double errorScore) {
            this.errorScore = errorScore;
         }
      }

      /** The question's teacher; nothing reads its fields yet. */
      public static class TeacherBean implements Serializable {
         private static final long serialVersionUID = -6209958316742505326L;

         /**
          * The class declares no instance fields, so Gson builds an empty object and none of the
          * teacher JSON is kept.
          */
         public static TeacherBean getTeacherBean(String jsonStr) {
            return new Gson().fromJson(jsonStr, TeacherBean.class);
         }
      }

      /** One knowledge point of the question; nothing reads its fields yet. */
      public static class ExamKnowLedge implements Serializable {
         private static final long serialVersionUID = 1730465236658131570L;

         /**
          * Like TeacherBean, this declares no instance fields, so each knowledge entry becomes an
          * empty object.
          */
         public static ExamKnowLedge getExamKnowLedge(String jsonStr) {
            return new Gson().fromJson(jsonStr, ExamKnowLedge.class);
         }
      }
   }
}
