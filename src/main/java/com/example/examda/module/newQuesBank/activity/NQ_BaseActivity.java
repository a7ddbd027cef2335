/*
 * Base class for the question-bank screens. It holds the state their subclasses share while a
 * paper is answered (position, counts, answer maps, battle and theme fields) and the helpers that
 * act on that state. The collections declared without initialisers stay null until initLists runs,
 * and the theme fields stay null until loadThemeAttrs runs. When answering ends, openExamResult or
 * openAnswerSheet packs this state into Intent extras and starts a result or answer-sheet screen
 * for a result. collectAnswerRecords turns currentBeans into a record string and fills
 * answerJudgeMap as it goes. clearData empties the collections; with true it also drops them to
 * null.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.base.QuesTypeEnum;
import com.example.examda.module.newQuesBank.entitys.QuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.ExamdaRulesEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.module.newQuesBank.notes.NoteUrls;
import com.example.examda.util.ViewPagerHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *      NQ_BaseActivity.java
 *      描述：NQ类界面基类，实现规范
 * </pre>
 */
public class NQ_BaseActivity extends BaseActivity
{
	/** 是否显示解析 **/
	protected boolean displayAnalyze = false;

	/**
	 * Static, so one value is shared by every instance of this class and its subclasses.
	 */
	public static int requestCode = 1;
	/** 是否允许用户选答案 **/

	protected boolean answerEnabled = true;
	/** 试题类型名称 **/

	protected String examTypeName = "";
	/** 页面加载状态 0 数据加载中 1 数据加载正常 2 无数据 3 网络问题 **/

	protected int pageState = 0;
	/** 试卷类型 **/

	protected int examType = 0;
	/** 试卷ID **/

	protected String typeId = "";
	/** 试题数量 **/

	protected int totalCount = 0;
	/** 当前在第几题 **/

	protected int currentPosition = 0;
	/** 上一次在第几题 **/

	protected int lastPosition = 0;
	/** 考试考场ID或课程ID **/

	protected String classId;
	/** 是否显示答题卡 **/

	protected boolean showAnswerCard = true;
	/** 是否显示计时器 **/

	protected boolean showTimer = true;
	/** 日夜间模式 false 白天模式 true 夜间模式 **/

	protected boolean isNightMode = false;
	/** 当前选项 ABCD **/

	protected int selectedOption = -1;
	/** 上次选项 ABCD **/

	protected int lastOption = -1;
	/** 用户做对的数量 **/

	protected int correctCount = 0;
	/** 用户做错的数量 **/

	protected int wrongCount = 0;
	/** 是否重做 **/

	protected boolean isRedo;
	/** 是否收藏 **/

	protected boolean isCollected = true;
	/** 错误类型 0 自动 1 练习 2 考试  **/

	protected int errorType;

	/** 每页一次请求20条 **/
	protected int pageSize = 20;
	/** 加载题目数 **/
	protected int loadedCount = 0;
	/** 是否有难题易错题 **/
	protected boolean hasRightErrors = false;
	/** 是否提交完试卷 **/
	protected boolean isFinished = false;
	/** 0=非vip用户 **/
	protected int isVip = -1;

	protected int reservedCount = 0;

	/** 是否点击了提交试卷 **/
	protected boolean isSubmitting = false;
	protected boolean isLoading = false;
	protected long lastClickTime = 0;

	/** 是否离线模式 **/
	protected boolean isOfflineMode = false;
	/**
	 * Sent as the "md5" extra by both openExamResult and openAnswerSheet.
	 */
	protected String md5;

	/** 答题起止时间 **/
	protected long startTimeMillis = 0;
	/**
	 * Together with startTimeMillis, which initLists stamps, this gives the "wasteTime" extra in
	 * openAnswerSheet.
	 */
	protected long endTimeMillis = 0;

	/** 分享链接 **/
	protected String shareLink = "";

	/**
	 * Passed to String.format after the account name when shareExam builds the share text.
	 */
	protected String shareText;
	/** 提交试题 **/
	protected Map<String, String> pendingAnswers = new HashMap<>();

	/**
	 * Emptied by clearData, and set to null by clearData(true).
	 */
	protected Map<String, String> savedAnswers = new HashMap<>();
	/**
	 * Static, so one list is shared by every instance; each call to initLists on any instance
	 * replaces it with a new empty list.
	 */
	protected static List<NQuestionDetailEntity.ExamDtoListBean> examDtoList;

	/** 缓存 **/
	protected int cacheVersion = 0;

	/** 所有题id **/
	protected List<String> idList;
	/** 每道题的checkBox map **/
	protected Map<String, List<CheckBox>> checkBoxMap;
	/** 每道题填的所有答案map **/
	protected Map<String, List<String>> answerMap;
	/** 每道题的对错 <试题id,试题对错> **/
	protected Map<String, String> answerJudgeMap = new HashMap<>();
	/** 保存客户端的答案 **/
	protected Map<String, String> answerCache;
	/** 题目List **/
	protected List<QuestionDetailEntity> questionList;
	/** 每道题的所有选项button数组 <当前第几题,<选项索引,按钮>> **/
	protected Map<String, Map<String, Button>> buttonMap;
	/** 整个布局 **/
	protected RelativeLayout contentLayout;
	/** 题干文字 **/
	protected TextView titleView;
	/** 难易度 **/
	protected ImageView hintImage;
	/** 播放键 **/
	protected ImageView secondImageView;
	/** 播放器 **/
	protected MediaPlayer mediaPlayer;
	/** 语音文件地址 **/
	protected String audioUrl;
	/** 播放图片 **/
	protected ImageView imageView;
	/** 标记是否正在播放 **/
	protected boolean isPaused;
	/** 记录本次用户做对题目的id **/
	protected List<String> rightErrorIds;
	/** 记录题目移除顺序 **/
	protected LinkedList<String> rightErrorQueue;
	/** 滑动到底部 **/
	protected int scrollOffset;
	protected boolean isScrolling;
	/** 滑动百分比 **/
	protected float scrollRatio;
	/** 每个字符的宽度 **/
	protected String charWidthText;

	protected Handler uiHandler;

	/**
	 * Created by initLists; openAnswerSheet uses it for the paper-type check and
	 * collectAnswerRecords for the answered check.
	 */
	protected AnswerChecker AnswerUtils;
	/** 当前第几道题目 **/
	protected int examIndex;

	/** 是否为背题模式 **/
	protected boolean isReciteQues;
	/** 存放题对象 **/
	protected List<NQuestionDetailEntity.ExamDtoListBean> currentBeans;
	/**
	 * Question ids that isLockedQuestion treats as locked; created by initLists, and it must not
	 * be null when that method runs.
	 */
	protected List<String> markedIds;
	protected List<String> pendingList;
	protected RelativeLayout answerLayout;
	/** 对战题目 **/
	protected String typeValue;
	/** 对战答题轮次 **/
	protected int roundCount;
	/** 对战剩余时间 **/
	protected int battleTime;
	/** 对战题型 **/
	protected int quesType;
	/** 当前题目 **/
	protected NQuestionDetailEntity currentQuestion;
	/** 可替换缓存数据 **/
	protected List<NQuestionDetailEntity.ExamDtoListBean> pendingBeans;
	/** 当前是第几轮 **/
	protected int battleRound;
	/** 考试记录id **/
	protected String examId;
	/** 奖励金币数 **/
	protected int rewardCoin;
	/** 对战中是否待机 **/
	protected boolean isPauseRound;
	/** 考试日志id **/
	protected String examLogId;

	/** 头部布局 **/
	protected RelativeLayout headerLayout;
	/** 头部标题图标 **/
	protected ImageView headerIcon;
	/** 头部标题 **/
	protected TextView headerTitle;
	/** 头部按钮 **/
	protected Button button;
	/** 头部返回按钮 **/
	protected ImageButton backButton;
	/** 头部设置按钮 **/
	protected ImageButton settingsButton;
	protected ViewPager viewPager;
	protected ViewPagerHelper pagerHelper;
	protected InputMethodManager inputMethodManager;
	/** 工具条布局 **/
	protected RelativeLayout toolbarLayout;

	protected int passedCount;
	protected String[] stringArrayRes;
	/** 设置相关组件 **/
	protected TypedValue themeAttrN;
	protected TypedValue themeAttrS;
	protected String chapterId;
	protected String objectId;

	protected LoadingDialog loadingDialog;
	protected LoadingDialog retryDialog;

	/** 屏幕亮度 **/
	protected int brightness;
	protected int fontIndex;
	protected int spacingIndex;
	protected SeekBar brightnessSeekBar;
	protected TypedValue themeAttrM;
	protected TypedValue themeAttrL;
	protected TypedValue themeAttrO;
	protected TypedValue themeAttrP;
	protected TypedValue themeAttrQ;
	protected TypedValue themeAttrR;
	protected TypedValue themeAttrY;
	protected TypedValue themeAttrX;
	protected TypedValue themeAttrT;
	protected TypedValue themeAttrF;
	protected TypedValue themeAttrZ;
	protected TypedValue themeAttrB;
	protected TypedValue themeAttrC;
	protected TypedValue themeAttrD;
	protected TypedValue themeAttrE;
	protected TypedValue themeAttrG;
	protected TypedValue themeAttrH;
	protected TypedValue themeAttrI;
	protected TypedValue themeAttrA;
	protected float fontSizeOption = 0f;
	protected float fontSizeScale = 0f;
	protected float lineSpacing = 0f;
	protected float paddingScale = 0f;
	protected TypedValue themeAttrU;
	protected TypedValue themeAttrV;
	protected TypedValue themeAttrW;

	/** 加载主题中的属性 **/
	protected void loadThemeAttrs() {
		// Each attribute is resolved with resolveRefs set to true, so a reference in the theme is
		// followed to its final resource; each call makes fresh TypedValue objects, so calling
		// again after the theme changes refreshes every field.
		themeAttrL = new TypedValue();
		getTheme().resolveAttribute(R.attr.ruleIcon, themeAttrL, true);
		themeAttrM = new TypedValue();
		getTheme().resolveAttribute(R.attr.checkBoxIcon, themeAttrM, true);
		themeAttrN = new TypedValue();
		getTheme().resolveAttribute(R.attr.rightIcon, themeAttrN, true);
		themeAttrO = new TypedValue();
		getTheme().resolveAttribute(R.attr.saveSetBtnBg, themeAttrO, true);
		themeAttrP = new TypedValue();
		getTheme().resolveAttribute(R.attr.avoidBtnBg, themeAttrP, true);
		themeAttrQ = new TypedValue();
		getTheme().resolveAttribute(R.attr.cancelBtnBg, themeAttrQ, true);
		themeAttrR = new TypedValue();
		getTheme().resolveAttribute(R.attr.nextQuesBtnBg, themeAttrR, true);
		themeAttrS = new TypedValue();
		getTheme().resolveAttribute(R.attr.lastIcon, themeAttrS, true);

		themeAttrT = new TypedValue();
		getTheme().resolveAttribute(R.attr.notIsCollect, themeAttrT, true);
		themeAttrU = new TypedValue();
		getTheme().resolveAttribute(R.attr.nightTop, themeAttrU, true);
		themeAttrV = new TypedValue();
		getTheme().resolveAttribute(R.attr.nightTopWhite, themeAttrV, true);
		themeAttrW = new TypedValue();
		getTheme().resolveAttribute(R.attr.questionTitleLabelStyle, themeAttrW, true);
		themeAttrX = new TypedValue();
		getTheme().resolveAttribute(R.attr.lastIcon, themeAttrX, true);
		themeAttrY = new TypedValue();
		getTheme().resolveAttribute(R.attr.slideBar, themeAttrY, true);
		themeAttrZ = new TypedValue();
		getTheme().resolveAttribute(R.attr.editTextLeftCorner, themeAttrZ, true);
		themeAttrA = new TypedValue();
		getTheme().resolveAttribute(R.attr.light_minus, themeAttrA, true);
		themeAttrB = new TypedValue();
		getTheme().resolveAttribute(R.attr.light_plus, themeAttrB, true);
		themeAttrC = new TypedValue();
		getTheme().resolveAttribute(R.attr.progressStyle, themeAttrC, true);
		themeAttrD = new TypedValue();
		getTheme().resolveAttribute(R.attr.lightHorizontal, themeAttrD, true);
		themeAttrE = new TypedValue();
		getTheme().resolveAttribute(R.attr.shieldBtnBg, themeAttrE, true);

		themeAttrF = new TypedValue();
		getTheme().resolveAttribute(R.attr.addIcon, themeAttrF, true);
		themeAttrG = new TypedValue();
		getTheme().resolveAttribute(R.attr.titlebar_back, themeAttrG, true);

		themeAttrH = new TypedValue();
		getTheme().resolveAttribute(R.attr.verticalLine_select, themeAttrH, true);
		themeAttrI = new TypedValue();
		getTheme().resolveAttribute(R.attr.verticalLine_nor, themeAttrI, true);
	}

	/** 初始化数据 **/
	protected void initLists() {
		// Each call replaces these collections with new empty ones and drops whatever an earlier
		// call held; answerJudgeMap, pendingAnswers and savedAnswers are not created here but get
		// their maps at field initialisation.
		answerCache = new HashMap<>(); // 保存客户端的答案
		markedIds = new ArrayList<>();
		pendingList = new ArrayList<>();
		checkBoxMap = new HashMap<>();
		answerMap = new HashMap<>();
		questionList = new ArrayList<>();
		buttonMap = new HashMap<>();
		rightErrorIds = new ArrayList<>();

		AnswerUtils = AnswerChecker.create();
		stringArrayRes = getResources().getStringArray(R.array.enter_array);
		currentBeans = new ArrayList<>();
		pendingBeans = new ArrayList<>();
		examDtoList = new ArrayList<>();
		idList = new ArrayList<>();
		// The start stamp is taken here, so the time reported as wasteTime counts from this call.
		startTimeMillis=System.currentTimeMillis();
	}

	/**
	 * 开始交卷
	 */
	public void openExamResult(Activity activity, boolean isExamMode, int examFlag, int totalCount, boolean isOfflineData, String chapterId, String typeId, boolean isRedo, int errorType, String classId, String examLogId, long remainExamTime, int minute, int battleTime, NewPaperDetailEntity newPaper, String md5, long totalTime,int passRightRate,int rewardsCoin, List<ExamdaRulesEntity> rulesList, boolean isBattleHistory) {
		// The target screen is chosen in this order: a VIP type, tested on the examType field
		// rather than the examFlag argument, wins over the battle flag, and only after both does
		// isExamMode choose between the exam result and the exercise report. For example, examType
		// VIPPAPER with examFlag BATTLEWININTEGRAL still opens VA07_QuesResultActivity.
		Intent intent = null;
		if (isVipExamType()) {
			intent = new Intent(activity, VA07_QuesResultActivity.class);
		} else if(examFlag == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
			// The battle's result closes the exam with it (AppManager.exitBattle).
			appSession.registerActivity(activity);
			intent = new Intent(activity, NQ36_BattleResultsActivity.class);
		} else {
			if (isExamMode) {
				intent = new Intent(activity, NQ06_QuesResultActivity.class);
			} else {
				intent = new Intent(activity, NQ32_ExerReportActivity.class);
			}
		}
		// Most extras come from the arguments, but objectId and isVip come from this activity's
		// fields.
		intent.putExtra("isExamMode", isExamMode);
		intent.putExtra("examFlag", examFlag);
		intent.putExtra("totalCount", totalCount);
		intent.putExtra("isOfflineData", isOfflineData);
		intent.putExtra("chapterId", chapterId);
		intent.putExtra("typeId", typeId);
		intent.putExtra("isRedo", isRedo);
		intent.putExtra("errorType", errorType);
		intent.putExtra("classId", classId);
		intent.putExtra("objectId", objectId);
		intent.putExtra("examLogId", examLogId);
		intent.putExtra("remainExamTime", remainExamTime);
		intent.putExtra("totalTime", totalTime);
		intent.putExtra("minute", minute);
		intent.putExtra("battleTime", battleTime);
		intent.putExtra("rewardsCoin", rewardsCoin);
		intent.putExtra("passRightRate", passRightRate);
		intent.putExtra("isVip", isVip);
		intent.putExtra("isBattleHistory", isBattleHistory);
		// rulesList and paperDetail are added only when non-null, so the receiving screen finds no
		// such key when they are null.
		if (rulesList != null) {
			// The cast selects the Serializable overload of putExtra, and it succeeds at runtime
			// only if the list passed in implements Serializable.
			intent.putExtra("rulesList", (Serializable) rulesList);
		}
		if (newPaper != null) {
			intent.putExtra("paperDetail", newPaper);
		}
		intent.putExtra("md5", this.md5);
		// The outcome returns to the calling activity's onActivityResult under this request code.
		activity.startActivityForResult(intent, NQ04_NewExActivity.requestCode);
	}

	/**
	 * 打开答题卡
	 */
	public void openAnswerSheet(Activity activity, int examFlag, boolean isExamMode, NewPaperDetailEntity newPaper, long totalTime, int saveAnswerType,int rewardsCoin,int passRightRate, List<ExamdaRulesEntity> rulesList, NQuestionDetailEntity questionDetail, boolean isBattleHistory) {
		Intent intent = new Intent(activity, NQ05_NewAnswerSheetActivity.class);
		// isShowExamType is 1 only when AnswerUtils reports a paper type and offline mode is off;
		// in every other case it is 0.
		if (AnswerUtils.isPaperExamType(activity, examFlag) && !isOfflineMode) {
			intent.putExtra("isShowExamType", 1);
		} else {
			intent.putExtra("isShowExamType", 0);
		}
		// 考试模式且不显示解析时 isShowRw 为 0
		if (isExamMode && !displayAnalyze) {
			intent.putExtra("isShowRw", 0);
		} else {
			intent.putExtra("isShowRw", 1);
		}
		intent.putExtra("isExamMode", isExamMode);
		intent.putExtra("isReciteQues", isReciteQues);
		intent.putExtra("totalCount", totalCount);
		intent.putExtra("examFlag", examFlag);
		intent.putExtra("chapterId", chapterId);
		intent.putExtra("currentPosition", currentPosition);
		intent.putExtra("typeId", typeId);
		intent.putExtra("classId", classId);
		intent.putExtra("isRedo", isRedo);
		intent.putExtra("errorType", errorType);
		intent.putExtra("classId", classId);
		intent.putExtra("objectId", objectId);
		intent.putExtra("examLogId", this.examLogId);
		intent.putExtra("totalTime", totalTime);
		intent.putExtra("saveAnswerType", saveAnswerType);
		intent.putExtra("passRightRate", passRightRate);
		intent.putExtra("rewardsCoin", rewardsCoin);
		intent.putExtra("nquestionDetail", questionDetail);
		intent.putExtra("answerJudgeMap", (Serializable) answerJudgeMap);
		// The difference is cast to int before the division, which yields whole seconds: for
		// example, a start of 1000 and an end of 91500 give 90500 ms and so 90.
		intent.putExtra("wasteTime", (int) (endTimeMillis-startTimeMillis)/1000);
		intent.putExtra("isBattleHistory", isBattleHistory);
		if (rulesList != null) {
			intent.putExtra("rulesList", (Serializable) rulesList);
		}
		intent.putExtra("md5", this.md5);
		// Favourites never show analysis on the answer sheet, whatever displayAnalyze holds.
		if (examFlag == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE) {
			intent.putExtra("isDisplayAnalyze", false);
		} else {
			intent.putExtra("isDisplayAnalyze", displayAnalyze);
		}
		intent.putExtra("isOfflineData", isOfflineMode);

		// The queue of removed questions is sent only for the error bank and only when
		// hasRightErrors is set; LinkedList is Serializable, so putExtra takes the whole queue.
		if (examFlag == ExamTypeEnum.ERRORQUESDB.TYPEVALUE && hasRightErrors) {
			intent.putExtra("rightErrorQues", rightErrorQueue);
		}
		if (newPaper != null) {
			intent.putExtra("paperDetail", newPaper);
		}
		activity.startActivityForResult(intent, NQ04_NewExActivity.requestCode);
	}

	/** 清空数据 **/
	protected void clearData(boolean isSwitchQues) {
		// Each collection is null-checked first because an earlier clearData(true) leaves them
		// null; with false the containers stay and only their contents are removed.
		if (checkBoxMap != null) {
			checkBoxMap.clear();
		}
		if (answerMap != null) {
			answerMap.clear();
		}
		if (answerJudgeMap != null) {
			answerJudgeMap.clear();
		}
		if (savedAnswers != null) {
			savedAnswers.clear();
		}
		if (pendingAnswers != null) {
			pendingAnswers.clear();
		}
		if (currentBeans != null) {
			currentBeans.clear();
		}
		// The player is released in both modes but set to null only when isSwitchQues is true, so
		// after clearData(false) it must be recreated before it plays again.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (questionList != null) {
			questionList.clear();
		}

		if (answerCache != null) {
			answerCache.clear();
		}
		if (markedIds != null) {
			markedIds.clear();
		}
		if (questionList != null) {
			questionList.clear();
		}
		if (rightErrorQueue != null) {
			rightErrorQueue.clear();
		}
		if (rightErrorIds != null) {
			rightErrorIds.clear();
		}

		// With true, every container and the view pager are dropped to null; initLists recreates
		// most of them, but not rightErrorQueue, answerJudgeMap, pendingAnswers or savedAnswers.
		if (isSwitchQues) {
			if (pendingList != null) {
				pendingList.clear();
			}
			currentBeans = null;
			checkBoxMap = null;
			mediaPlayer = null;
			pendingList = null;
			questionList = null;
			answerCache = null;
			markedIds = null;
			answerMap = null;
			questionList = null;
			rightErrorQueue = null;
			rightErrorIds = null;
			viewPager = null;
			pendingAnswers = null;
			savedAnswers = null;
			answerJudgeMap = null;

		}
	}

	/**
	 * 显示试题内容
	 */
	@SuppressLint("SetJavaScriptEnabled")
	protected void showWebContent(View rootView, String quesContent, TextView view) {
		// Swaps the plain text view for the web view with id wv_content, which rootView must
		// contain, or the cast result is null and the next line fails.
		BanDoubleClickWebView webView = (BanDoubleClickWebView) rootView.findViewById(R.id.wv_content);
		webView.setVisibility(View.VISIBLE);
		view.setVisibility(View.GONE);

		// Loading is left to appSession, which receives the web view, the host activity and the
		// content string.
		appSession.loadWebContent(webView, hostActivity, quesContent, 2);
	}

	/**
	 * 改变字体大小选项的颜色
	 */
	protected void applyFontSizeRadios(RadioButton two, RadioButton three, RadioButton four) {
		// All three buttons are reset first, so at most one ends up checked and white; if
		// fontSizeOption matches none of the three dimensions, all stay unchecked in text_main.
		two.setChecked(false);
		three.setChecked(false);
		four.setChecked(false);

		two.setTextColor(getResources().getColor(R.color.text_main));
		three.setTextColor(getResources().getColor(R.color.text_main));
		four.setTextColor(getResources().getColor(R.color.text_main));

		// These are exact float comparisons, so fontSizeOption must hold the very value that
		// getDimension returns for a button to be selected.
		if (fontSizeOption == getResources().getDimension(R.dimen.fontSizeNormal)) {
			two.setTextColor(getResources().getColor(android.R.color.white));
			two.setChecked(true);
		} else if (fontSizeOption == getResources().getDimension(R.dimen.fontSizeSpecial)) {
			three.setTextColor(getResources().getColor(android.R.color.white));
			three.setChecked(true);
		} else if (fontSizeOption == getResources().getDimension(R.dimen.fontSizeBig)) {
			four.setTextColor(getResources().getColor(android.R.color.white));
			four.setChecked(true);
		}
	}

	/**
	 * VIP试题类型
	 */
	protected boolean isVipExamType() {
		// Tests the examType field, not any argument, and returns true for these four VIP kinds
		// only.
		return examType == ExamTypeEnum.VIPERRORQUES.TYPEVALUE
			|| examType == ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE
			|| examType == ExamTypeEnum.VIPFAVQUES.TYPEVALUE
			|| examType == ExamTypeEnum.VIPPAPER.TYPEVALUE;
	}

	/**
	 * 是否是模拟试题类型
	 */
	protected boolean isMockExamType() {
		return examType == ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE
			|| examType == ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE;
	}

	/**
	 * 是否是多选+不定项类型
	 */
	protected boolean isMultiOrNoneChoice() {
		// Reads the quesType field, so it depends on that field being set for the current
		// question.
		return quesType == QuesTypeEnum.MULTIPLECHOICE.TYPEVALUE
			|| quesType == QuesTypeEnum.NONEORIENTCHOICE.TYPEVALUE;
	}


	/** 获取当前屏幕亮度 **/
	protected int readBrightness() {
		// Only reads: the user's brightness mode, automatic or manual, stays as it is.
		// Falls back to 255, the top of the 0–255 range, if no brightness value is stored.
		return Settings.System.getInt(getContentResolver(),
			Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	/** 设置屏幕亮度 **/
	protected void setBrightness(int brightness) {
		// Values at or below 1 are raised to 1 so the window never goes fully dark: 0 becomes 1,
		// which gives a window brightness of 1/255 (about 0.004), while 255 gives 1.0. There is no
		// upper clamp, so callers keep to 0–255.
		if (brightness <= 1) {
			brightness = 1;
		}
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = Float.valueOf(brightness / 255f);
		getWindow().setAttributes(lp);
		// The value is also written to the system-wide brightness setting, which the platform
		// allows only for apps granted permission to write system settings, and is then kept in
		// the brightness field.
		Settings.System.putInt(getContentResolver(),
			Settings.System.SCREEN_BRIGHTNESS, brightness);
		this.brightness = brightness;
	}

	/** 获取资讯类型信息 **/
	protected void requestSectionData(final boolean isClickCate) {
		// The response is handled by ClassInfoHandler, which receives this activity and
		// isClickCate; the argument 1 is passed to sendRequest unchanged.
		HttpRequest request = new HttpRequest();
		request.sendRequest(1, new ClassInfoHandler(this, isClickCate));
	}

	protected void shareExam() {
		// account stays empty for a signed-out user, so the template gets an empty string in its
		// place.
		String account = "";
		// 如果是登录状态
		if (!appSession.isNotLoggedIn(hostActivity)) {
			account = appSession.getUserInfo(hostActivity).getAccount();
		}
		// String.format fills the template's slots in order, first with account and then with
		// shareText.
		String template = new NoteUrls().shareUrl;
		String weChatShareDetail = String.format(template, account, shareText);
		String titleText = getString(R.string.weChatShareTitle);
		appSession.name = "406";
		appSession.imageUrl = getString(R.string.weChatShareTitle);
		new ShareHelper().showShareDialogDefault(hostActivity, titleText,
			getString(R.string.weChatShareTitle), weChatShareDetail, shareLink);
	}

	protected boolean isLockedQuestion(String examId) {
		// Any one of recite mode, shown analysis, the favourites type or a marked id locks the
		// question; markedIds must be non-null, so after clearData(true) initLists has to run
		// first.
		return isReciteQues || displayAnalyze || examType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE || markedIds.contains(examId);
	}

	/**
	 * Builds the answer-record string from currentBeans, for questions whose id is not listed in
	 * pending and whose user answer counts as answered. Each record is "id[-]userAnswer[-]0[-]0",
	 * and records are joined by "[|]". For example, two answered questions a1 and a2 with answers
	 * "A" and "BC" give "a1[-]A[-]0[-]0[|]a2[-]BC[-]0[-]0". Returns an empty string when
	 * currentBeans is null or empty, or when no question qualifies.
	 */
	protected String collectAnswerRecords(String pending) {
		if (currentBeans == null || currentBeans.size() == 0) {
			return "";
		}
		// Built by repeated concatenation with a trailing separator after each record, which is
		// cut off after the loop.
		String answers = "";
		for (NQuestionDetailEntity.ExamDtoListBean bean : currentBeans) {
			String qid = bean.getExamId();
			String userAns = bean.getUserAnswer();
			// pending lists the ids the server holds, comma-separated; a question is skipped only
			// when its whole id is listed, not when it is part of a longer id.
			if (!("," + pending + ",").contains("," + qid + ",") && AnswerUtils.isAnswered(hostActivity, userAns)) {
				// The judge entry pairs the correct answer with the user's answer as a small JSON
				// object: for example, answer A and user answer B give
				// {"answer":"A","userAnswer":"B"}.
				String pf = "{\"answer\":\"" + bean.getAnswer() + "\",\"userAnswer\":\"" + userAns + "\"}";
				// The first entry for an id wins, so later calls do not overwrite it; the null
				// check covers the map after clearData(true).
				if (answerJudgeMap != null && !answerJudgeMap.containsKey(qid)) {
					answerJudgeMap.put(qid, pf);
				}
				answers += qid + "[-]" + userAns + "[-]" + 0 + "[-]" + 0 + "[|]";
			}
		}
		// Cuts the three characters of the final "[|]"; an empty result skips this step and is
		// returned as it is.
		if (!TextUtils.isEmpty(answers) && answers.endsWith("[|]")) {
			answers = answers.substring(0, answers.length() - 3);
		}
		return answers;
	}
}
