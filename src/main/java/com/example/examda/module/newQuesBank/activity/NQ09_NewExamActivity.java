/*
 * Runs a timed exam over a paper of questions. The paper is loaded either from the local offline
 * store or page by page over the network, and each question is built into a pager page whose
 * answer controls depend on the question type. Taps on those controls reach updateUserAnswer,
 * which sets each bean's answer and right/wrong state and keeps pendingBeans in step.
 * saveChoiceAnswer also calls it, and it buffers answers in pendingAnswers and moves them into
 * savedAnswers for batched submits through submitCachedAnswers. A one-second Timer drives
 * tickCountdown. gotoResultPage stops that timer before opening the result screen, and
 * onActivityResult reads the returned extras to redo the paper, retry wrong questions or jump to a
 * page.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppConfig;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.base.QuesTypeEnum;
import com.example.examda.module.newQuesBank.base.QuesTypeNames;
import com.example.examda.module.newQuesBank.downcache.AudioDownloadDb;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.AudioDownload;
import com.example.examda.module.newQuesBank.entitys.UserSession;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean.ExamNewStatsBean;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean.QuestionArrBean;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.util.DisplayUtil;
import com.example.examda.util.ImageCompressor;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Covers lint warnings across the whole class: formatting without a locale, non-static Handler
 * subclasses, and SimpleDateFormat use.
 */
@SuppressLint({ "DefaultLocale", "HandlerLeak", "SimpleDateFormat" })
public class NQ09_NewExamActivity extends NQ_BaseActivity {
	/** 输入法管理 */
	InputMethodManager inputMethodManager;
	float textScale;
	/** 剩余毫秒数 */
	long remainingMillis;
	/** 考试总毫秒数 */
	long totalMillis;
	/** 考试时长(分钟) */
	private int examTimeMinutes;
	// startTimer creates the Timer and the task that give the one-second countdown, and stopTimer
	// cancels both and nulls both. Both being null therefore means no countdown is scheduled.
	private Timer countDownTimer;
	private TimerTask countDownTask;
	/** 剩余分钟数 */
	int remainingMinutes;
	// Holds the handler made by the latest showHtmlText call. Each call replaces it, so only the
	// most recent one can be reached through this field.
	private Handler textHandler;
	// Read from the "paperDetail" extra and null when that extra is absent. gotoResultPage passes
	// it on to the result screen.
	NewPaperDetailEntity paperDetail;
	// The class only dismisses these loading dialogs: pageCache in gotoResultPage, and all three
	// in onDestroy.
	LoadingDialog answerCache;
	/** 加载中对话框 */
	LoadingDialog pageCache;
	LoadingDialog quesPageCache;
	String extraInfo;
	/** 是否闯关历史 */
	boolean isBattleHistory;
	// Consulted only on a local redo while isNightMode is set. If the list is non-empty, its
	// answer-cleared copy becomes the new question list in place of currentBeans.
	List<ExamDtoListBean> battleWrongList;
	/** 音频是否来自本地下载 */
	boolean isAudioLocal;
	/** 计时栏布局 */
	RelativeLayout audioPanel;
	boolean submitFlag = false;
	/** 选中的选项索引 */
	int selectedOptionIndex = -1;
	/** 选中的子项索引 */
	int selectedSubIndex = -1;
	/** 答案map */
	Map<String, String> answerMap = new HashMap<String, String>();
	/** 流逝的总毫秒数 */
	int elapsedMillis = 0;
	/** 是否已交卷 */
	boolean isSubmitted = false;
	// typeOne is the request code for every HttpRequest.execute call, the "what" code for
	// audioHandler progress messages, and the lastPosition mark for a commit started by
	// tryCommitExam. typeTwo marks a flush started from submitPageAnswer.
	private final int typeOne = 1;
	private final int typeTwo = 2;
	/** 点击监听 */
	View.OnClickListener clickListener = new NewExamClickListener(this);
	Handler handler = new Handler();
	// resetExamList runs this directly, in battle modes, in place of starting the countdown Timer.
	Runnable timerRunnable = new ExamTimerTask(this);
	@SuppressLint("HandlerLeak")
	Handler timerHandler = new SheetRefreshHandler(this);
	// refreshOptionStyles posts what=1 to answerHandler, with "user_right" as obj, 500 ms after a
	// single-choice page has been restyled.
	Handler answerHandler = new QuestionProgressHandler(this);
	// resumeAudio sends typeOne messages to audioHandler, and pauseAudio and stopAudio remove any
	// that are still queued.
	@SuppressLint("DefaultLocale")
	Handler audioHandler = new PlaybackHandler(this);
	/** 已加载的页数 */
	int retryCount;
	/** 提交方式 0 提交并退出 1 提交看结果 2 暂停时同步 */
	int submitMode;
	/** 连续重提次数 */
	int errorCount;
	/** 计时是否暂停 */
	boolean isBackFromResult;
	/** 试题总数(未筛选) */
	int originalCount;
	/** 多选题已选项 <试题id,选项> */
	Map<String, List<String>> multiAnswerMap = new HashMap<String, List<String>>();
	/** 已收藏的试题id */
	List<String> favoriteIds = new ArrayList<String>();
	String paperMd5;
	// Question id that editNote puts in the "examId" extra for the note screen.
	String currentExamId;
	long pageShownTime;
	boolean isPageJump;
	boolean shuffle;
	// 2 means the night theme, 1 the eye-shield theme, and any other value the default theme.
	// showSettingsPopup checks the matching radio from this value.
	int themeMode;
	// Id of the theme radio that matches themeMode; onCreate picks it together with the theme
	// style.
	int themeRadioId;
	/** 笔记内容 */
	String noteText;
	/** 音频 */
	String playingAudioUrl;
	boolean isAudioReady;
	int audioDuration;
	int playPosition;
	float touchStartY;
	/** 收藏按钮文字 */
	TextView favoriteLabel;
	/** 材料区拖动条 */
	ImageView materialDragHandle;
	/** 播放/暂停 */
	ImageView playPauseButton;
	/** 笔记按钮 */
	ImageButton noteButton;
	/** 听力控制栏 */
	RelativeLayout audioControlBar;
	/** 材料区 */
	RelativeLayout materialLayout;
	/** 来电状态监听 */
	PhoneStateListener callStateListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTheme has to come before setContentView, because the layout resolves theme attributes
		// when it is inflated; a theme set afterwards would not reach views that already exist.
		themeMode = AppConfig.getThemeMode(this.hostActivity);
		if (themeMode == 2) {
			themeRadioId = R.id.nq09_new_exam_activity_view_16;
			this.setTheme(R.style.doquesmode_nighttheme);
		} else if (themeMode == 1) {
			themeRadioId = R.id.nq09_new_exam_activity_view_15;
			this.setTheme(R.style.doquesmode_eyeshieldtheme);
		} else {
			themeRadioId = R.id.nq09_new_exam_activity_view_14;
			this.setTheme(R.style.doquesmode_defaulttheme);
		}
		
		this.setContentView(R.layout.nq09_new_exam_activity);
		
		// Defaults to 120 minutes when the "examTime" extra is missing. For example, 90 minutes
		// gives 90*60*1000 = 5,400,000 ms for both totalMillis and remainingMillis. The product is
		// computed in int before it is widened, so it stays exact only up to about 35,791 minutes.
		this.examTimeMinutes = getIntent().getIntExtra("examTime", 120);
		this.totalMillis = remainingMillis = examTimeMinutes * 60 * 1000;
		
		// AnswerUtils is assigned before initIntentData because the steps that follow, including
		// answer counting and view building, call it.
		AnswerUtils = AnswerChecker.create();
		
		initIntentData();
	}
	
	final void submitAndFinish() {
		if (isOfflineMode && !displayAnalyze && currentQuestion != null) {
			try {
				OfflineCacheStore store = new OfflineCacheStore();
				store.saveQuestion(hostActivity, objectId, md5, new JSONObject(new NQuestionDetailEntity()
						.getJsonStr(currentQuestion)));
			} catch (JSONException e) {
			}			
			new OfflineCacheStore().savePaperSyncFlag(this.hostActivity, objectId, true);
		}
		AppConfig.refreshHome = true;
		if (this.examType == ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE ||
				this.examType == ExamTypeEnum.VIPERRORQUES.TYPEVALUE) {
			AppConfig.refreshVipExercise = true;
			AppConfig.refreshVipError = true;
			AppConfig.refreshVipHistory = true;
			AppConfig.refreshVipList = true;
		} else if (this.examType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
			AppConfig.refreshBattle = true;
		}
		finish();
	}
	
	/**
	 * <p>描述：初始化前一页传过来的数据</p>
	 */
	private void initIntentData() {
		initLists();
		
		// The stored config is an underscore-separated list of four pixel values: title size,
		// option size, line spacing and padding. A missing trailing part falls back to its dimen.
		// A value without any underscore ignores the whole config and all four take defaults. A
		// part that is not a number makes Float.parseFloat throw NumberFormatException.
		String fontSizeConfig = AppConfig.getFontSizeConfig(this.hostActivity);
		String[] fontArr = fontSizeConfig != null && fontSizeConfig.contains("_") ? fontSizeConfig
				.split("_") : null;
				
		fontSizeOption = fontArr != null && fontArr.length > 0 ? Float
				.parseFloat(fontArr[0]) : this.getResources().getDimension(
						R.dimen.dp15);
		fontSizeScale = fontArr != null && fontArr.length > 1 ? Float
				.parseFloat(fontArr[1]) : this.getResources().getDimension(
						R.dimen.dp14);
		lineSpacing = fontArr != null && fontArr.length > 2 ? Float
				.parseFloat(fontArr[2]) : this.getResources().getDimension(
						R.dimen.dp12);
		paddingScale = fontArr != null && fontArr.length > 3 ? Float
				.parseFloat(fontArr[3]) : this.getResources().getDimension(
						R.dimen.dp20);
						
		// Whether the answer card is shown; refreshOptionStyles posts its delayed answer message
		// only when this is on.
		showAnswerCard = AppConfig.isAnswerCardShown(this.hostActivity);
		brightness = this.readBrightness();
		
		// Letter labels for options, by index. The option-row builders cap the option count at
		// this array's length, while the numbered grids index it by getSelectNum.
		stringArrayRes = this.getResources().getStringArray(
				R.array.uppercase_order);
				
		Bundle bundle = this.getIntent().getExtras();
		isOfflineMode = this.getIntent().getBooleanExtra("isloc", false);
		// In local mode isRedo is forced to false, whatever the extra says.
		isRedo = isOfflineMode ? false : this
							.getIntent().getBooleanExtra("isRedo", false);
					
		paperDetail = (NewPaperDetailEntity) (bundle != null && bundle.containsKey("paperDetail") ? bundle
				.getSerializable("paperDetail") : null);
				
		// examFlag is read from the bundle without the null check that paperDetail gets, so the
		// intent has to carry extras.
		this.examType = bundle.getInt("examFlag");
		isPaused = this.getIntent().getBooleanExtra("vipRedo", false);
		
		// typeId falls back to the "paperId" extra when "typeId" is missing. typeValue always
		// holds paperId, and hasPagerId tests it.
		typeId = this.getIntent().getStringExtra(
				"typeId") != null ? this.getIntent().getStringExtra("typeId")
						: this.getIntent().getStringExtra("paperId");
		typeValue = this.getIntent().getStringExtra("paperId");
		classId = this.getIntent().getStringExtra("classId");
		isBattleHistory = this.getIntent().getBooleanExtra("isBattleHistory", false);
		displayAnalyze = this.getIntent().getBooleanExtra("isDisplayAnalyze", false);
		
		md5 = this.getIntent().getStringExtra("md5");
		objectId = this.getIntent().getStringExtra("objectId");
		// Default 80 for the pass rate and 0 for the reward. Both appear in the battle quit dialog
		// and are passed on to the result screen.
		battleRound = this.getIntent().getIntExtra("passRightRate", 80);
		roundCount = this.getIntent().getIntExtra("rewardsCoin", 0);
		
		isVip = this.getIntent().getIntExtra("isVip", 0);
		
		// Local mode loads from the offline store. Otherwise a network load starts only when md5
		// is non-empty; with no md5, no load is started.
		if (isOfflineMode) {
			this.loadLocalPaper();
		} else if (md5 != null && md5.length() > 0) {
			this.loadRemotePaper();
		}
		
		this.initViews();
	}
	
	/** <p>描述：初始化控件</p>
	 */
	private void initViews() {
		// tickCountdown is called once here. It draws the remaining time into the banner and also
		// takes one second off remainingMillis. The three digit fields are set back to 00 further
		// down.
		audioPanel = (RelativeLayout) findViewById(R.id.nq09_new_exam_activity_audio_panel);
		
		this.tickCountdown(audioPanel);
		favoriteLabel = (TextView) findViewById(R.id.nq09_new_exam_activity_click_listener4);
		audioControlBar = (RelativeLayout) findViewById(R.id.nq09_new_exam_activity_button_click_listener);
		titleView = (TextView) findViewById(R.id.nq09_new_exam_activity_title_view_2);
		imageView = (ImageView) findViewById(R.id.nq09_new_exam_activity_image_view);
		secondImageView = (ImageView) findViewById(R.id.nq09_new_exam_activity_second_image_view);
		imageView.setOnClickListener(clickListener);
		secondImageView.setOnClickListener(clickListener);
		button = (Button) findViewById(R.id.nq09_new_exam_activity_button);
		materialLayout = (RelativeLayout) findViewById(R.id.nq09_new_exam_activity_handler_callback);
		ImageButton closeButton = (ImageButton) findViewById(R.id.nq01_question_home_activity_image_button);
		closeButton.setOnClickListener(new RefreshClickListener3(this));
		int closeButtonpadding = (int) this.getResources().getDimension(R.dimen.dp16);
		// Leaves the left edge at 0 and puts dp16 of padding on the top, right and bottom.
		closeButton.setPadding(0, closeButtonpadding, closeButtonpadding, closeButtonpadding);
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.nq09_new_exam_activity_image_button1);
		// Views guarded by a null check may be absent from the layout. The close button, note
		// button, page images and submit button are used without a check, so the layout must
		// contain them.
		if (imageButton1 != null) {
			imageButton1.setOnClickListener(new ShowClickListener(this));
		}
		LinearLayout timerLayout = (LinearLayout) findViewById(R.id.nq09_new_exam_activity_timer_layout);
		if (timerLayout != null) {
			timerLayout.setOnClickListener(new TimerToggleListener(this));
		}
		
		materialDragHandle = (ImageView) findViewById(R.id.nq09_new_exam_activity_click_listener5);
		if (materialDragHandle != null) {
			materialDragHandle.setOnTouchListener(new ResizeTouchListener(this));
		}
		
		// Each initViews call creates a new MediaPlayer, including the call made from
		// initLayoutStateAndRefresh; onDestroy releases whichever player is current.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
		mediaPlayer.setOnErrorListener(new AudioErrorListener(this));
		
		brightnessSeekBar = (SeekBar) findViewById(R.id.nq09_new_exam_activity_brightness_seek_bar);
		
		if (brightnessSeekBar != null) {
			brightnessSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener2(this));
		}
		
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The null check registers the call-state listener once, even though initViews can run
		// again; onDestroy unregisters it with LISTEN_NONE.
		if (callStateListener == null) {
			callStateListener = new CallStateListener(this);
			telManager.listen(callStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}
		
		playPauseButton = (ImageView) this.findViewById(R.id.nq09_new_exam_activity_answer_click_listener2);
		if (playPauseButton != null) {
			playPauseButton.setOnClickListener(new AudioToggleClickListener(this));
		}
		
		this.button.setOnClickListener(clickListener);
		
		noteButton = (ImageButton) this.findViewById(R.id.nq09_new_exam_activity_popup_click_listener3);
		noteButton.setOnClickListener(new NoteClickListener(this));
		
		((TextView) audioPanel.findViewById(R.id.nq09_new_exam_activity_hour_view))
				.setText("00");
		((TextView) audioPanel.findViewById(R.id.nq09_new_exam_activity_minute_view))
				.setText("00");
		((TextView) audioPanel.findViewById(R.id.nq09_new_exam_activity_second_view))
				.setText("00");
		
		this.loadThemeAttrs();
		
		// Builds a new pager helper on the pager found in the layout just inflated. This has to
		// follow setContentView, which is why initLayoutStateAndRefresh reaches it through
		// initViews.
		initViewPager();
		findViewById(R.id.nq09_new_exam_activity_view_18).setOnClickListener(
				clickListener);
		findViewById(R.id.nq09_new_exam_activity_view_7).setOnClickListener(clickListener);
		findViewById(R.id.nq09_new_exam_activity_view_10).setOnClickListener(clickListener);
		findViewById(R.id.nq09_new_exam_activity_view_8).setOnClickListener(clickListener);
		findViewById(R.id.nq09_new_exam_activity_view_9).setOnClickListener(
				clickListener);
	}
	
	/* 返回键处理 */
	final void handleBackPress() {
		// While isNightMode is set, answered questions are counted in pendingBeans; otherwise in
		// currentBeans. For example, totalCount 50 with 47 answered gives remaining 3, which the
		// submit dialog reports.
		int answered = this.isNightMode ? AnswerUtils.countAnswered(hostActivity, pendingBeans)
				: AnswerUtils.countAnswered(hostActivity, currentBeans);
		int remaining = totalCount - answered;
		// With no questions, or in analysis mode, the screen finishes at once with lastPosition 2.
		// Otherwise the checks run in this order: all answered submits right away, a submit
		// already in flight only shows a toast, a battle that is not history asks to quit, and
		// anything else opens the submit dialog with type 2.
		if (totalCount != 0 && !displayAnalyze) {
			if (remaining == 0) {
				lastPosition = 1;
				this.onFinishClicked();
			} else if (isSubmitting) {
				ToastUtil.showToast(hostActivity, getString(R.string.nq09_new_exam_activity_toast_2));
			} else if (this.examType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE && !isBattleHistory) {
				String message = isBattleHistory ? getString(R.string.nq09_new_exam_activity_text_21, Integer.valueOf(remaining))
						: getString(R.string.nq09_new_exam_activity_text_20, battleRound + "%", roundCount + "");
				String title = isBattleHistory ? getString(R.string.nq09_new_exam_activity_text_22) : getString(R.string.nq09_new_exam_activity_text_19);
				DialogHelper.showTwoButton(hostActivity, title, message, getString(R.string.common_dialog_button),
						getString(R.string.common_dialog_button_2), new ShowModeClickListener(this),
						new NoOpClickListener3(this));
			} else {
				this.showSubmitDialog("", getString(R.string.nq09_new_exam_activity_text) + " " + remaining + " "
						+ getString(R.string.nq09_new_exam_activity_text_2) + "\n" + getString(R.string.nq09_new_exam_activity_text_3)
						+ getString(R.string.nq09_new_exam_activity_text_6) + getString(R.string.nq09_new_exam_activity_text_9), getString(R.string.nq09_new_exam_activity_text_15),
						getString(R.string.nq09_new_exam_activity_text_16), 2);
			}
		} else {
			lastPosition = 2;
			this.submitAndFinish();
		}
	}
	
	void showSubmitDialog(String title, String message, String firstText, String secondText, int type) {
		// type is given to both button listeners so they can tell which flow opened the dialog;
		// the last argument lets the dialog be cancelled.
		DialogHelper.showTwoButtonCancelable(hostActivity, title, message, firstText, secondText,
				new ModeClickListener(this, type), new PracticeClickListener(this, type), true);
	}
	
	/**
	 * <p>描述：初始化翻页控件</p>
	 */
	void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.nq09_new_exam_activity_view_pager);
		// Each call wraps the pager in a new QuestionPagerAdapter. Callers that have just cleared
		// the data call it again to start from an empty helper.
		pagerHelper = new QuestionPagerAdapter(this, viewPager);
	}
	
	/**
	 * <p>描述：初始化页面按钮</p>
	 * @param position mPager.currentitem当前页
	 */
	void updatePageButtons(int position) {
		// With a single question both imageView and secondImageView are disabled. On the first
		// page only imageView is disabled, and on the last page only secondImageView. The text
		// button is hidden in every case.
		if (totalCount == 1) {
			imageView.setEnabled(false);
			imageView.setClickable(false);
			secondImageView.setEnabled(false);
			secondImageView.setClickable(false);
			secondImageView.setVisibility(View.VISIBLE);
			button.setVisibility(View.GONE);
		} else if (position == 0) {// 首页
			imageView.setEnabled(false);
			imageView.setClickable(false);
			button.setVisibility(View.GONE);
			secondImageView.setVisibility(View.VISIBLE);
			secondImageView.setEnabled(true);
			secondImageView.setClickable(true);
		} else if (position == totalCount - 1) {// 最后一页
			secondImageView.setEnabled(false);
			secondImageView.setClickable(false);
			secondImageView.setVisibility(View.VISIBLE);
			button.setVisibility(View.GONE);
			imageView.setEnabled(true);
			imageView.setClickable(true);
		} else {
			button.setVisibility(View.GONE);
			secondImageView.setVisibility(View.VISIBLE);
			secondImageView.setEnabled(true);
			secondImageView.setClickable(true);
			imageView.setEnabled(true);
			imageView.setClickable(true);
		}
	}
	
	/**
	 * <p>描述：添加页面答案</p>
	 * @param position 页码
	 * @param isSwitch 是否切换下一题
	 */
	void submitPageAnswer(int position, boolean isSwitch) {
		// 当前页面
		ExamDtoListBean bean = (currentBeans != null && position < currentBeans.size() && position >= 0) ? currentBeans
				.get(position) : null;
				
		// 数据填充
		int examType = bean != null ? bean.getExamType() : 0;
		// A position outside currentBeans gives a null bean. The type is then 0, the strings are
		// empty, and neither branch saves anything.
		String examId = bean != null ? bean.getExamId() : "";
		String rightOrWrong = bean != null ? bean.getAnswer() : "";
		String answer = "";
		
		if (bean != null && (examType == QuesTypeEnum.MULTIPLECHOICE.TYPEVALUE || 
				examType == QuesTypeEnum.NONEORIENTCHOICE.TYPEVALUE)) {// 不定项
			// The answer is built from the letters kept in multiAnswerMap for this question,
			// joined by AnswerUtils.joinSortedAnswers.
			answer = AnswerUtils.joinSortedAnswers(multiAnswerMap, examId);
			if (!displayAnalyze) {
				if (AnswerUtils.isAnswered(hostActivity, answer)) {
					this.saveChoiceAnswer(examId, rightOrWrong, answer, isSwitch);
					// In local mode saveChoiceAnswer only buffers, so the outcome is decided here:
					// a page switch opens the result page, and a save without a switch finishes
					// the activity.
					if (this.isOfflineMode) {
						if (isSwitch) {
							this.gotoResultPage();
						} else {
							this.submitAndFinish();
						}
					}
				} else if (!displayAnalyze && isSwitch && !isOfflineMode) {
					this.lastPosition = typeTwo;
					if (this.pendingAnswers.size() > 0) {
						savedAnswers.putAll(pendingAnswers);
						pendingAnswers.clear();
						submitCachedAnswers(true);
					} else {
						this.saveExamTime(false);
					}
				}
			}
		} else if (!displayAnalyze && examType == QuesTypeEnum.DECLARECUSTOMCODE.TYPEVALUE) {// 自定义代码题
			// The answer joins the two radio choices as digits. For example, selectedOptionIndex 2
			// and lastOption 5 give "25"; a single choice gives that digit alone; with neither
			// chosen the answer stays "" and is still saved.
			if (selectedOptionIndex > -1 && lastOption > -1) {
				answer = selectedOptionIndex + "" + lastOption;
			} else if (selectedOptionIndex == -1 && lastOption > -1) {
				answer = lastOption + "";
			} else if (selectedOptionIndex > -1 && lastOption == -1) {
				answer = selectedOptionIndex + "";
			}
			
			if (!displayAnalyze) {
				this.saveChoiceAnswer(examId, rightOrWrong, answer, isSwitch);
			}
		}
	}
	
	/** <p>描述：获取试卷回调</p>
	 */
	final void onExamListLoaded() {
		// Called once a paper page has loaded. With no data it shows the error page.
		List<ExamDtoListBean> dataList = this.currentQuestion!= null ? currentQuestion
				.getExamDtoList() : null;
				
		if (dataList != null && dataList.size() != 0) {
			showContent();
			
			if (currentBeans != null) {
				// New questions are appended to currentBeans. The subset that
				// AnswerUtils.filterMismatched returns for them is appended to pendingBeans.
				currentBeans.addAll(dataList);

				pendingBeans.addAll(AnswerUtils.filterMismatched(hostActivity, dataList));
			}

			// From the second page of remote data onward, retryCount above 1, the new items are
			// appended to the pager count. The first load replaces the count.
			if (retryCount > 1) {
				pagerHelper.appendPages(dataList.size());
			} else {
				pagerHelper.resetPages(dataList.size());
			}
			// wrongCount counts pages still to fetch. After it is decremented, a value above 1,
			// with fewer pages loaded than totalCount, requests the next page; otherwise the pager
			// jumps to correctCount. For example, if onActivityResult sets it to 3, two more loads
			// follow, and the second one lands on the saved position.
			wrongCount--;
			
			if (wrongCount > 1 && this.pagerHelper.getPageCount() < totalCount) {
				this.loadRemotePaper();
			} else {
				this.pagerHelper.selectPage(correctCount);
			}
			
			this.updateBottomBar(this.displayAnalyze ? true : false);
		} else {
			// An empty or missing list shows the error page, and its bottom view is given
			// RefreshClickListener2.
			showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), getString(R.string.common_error_4), null, false);
			findViewById(R.id.comment_view_holder_bottom_divider).setOnClickListener(new RefreshClickListener2(this));
		}
	}
	
	/**
	 * <p>描述：填充试题页面</p>
	 * @param view 试题布局
	 * @param bean 试题
	 * @param position 位置
	 */
	View buildQuestionView(View view, ExamDtoListBean bean, int position) {
		// Fills one pager page for bean. It also writes to activity-level views (titleView,
		// materialLayout) and to the shared maps multiAnswerMap, checkBoxMap and buttonMap.
		String examId = bean.getExamId();
		int examType = bean.getExamType();
		QuestionArrBean question = bean.getQuestionArr();
		String material = question != null ? question.getReturnMaterial() : "";
		String questionText = question != null ? question.getReturnQuestion() : "";
		boolean hasMaterial = material != null && material.length() > 0 ? true
				: false;
		
		// Stored sizes are pixels. Dividing by density gives the value that setTextSize reads as
		// sp, truncated to int; for example, 45 px at density 3.0 gives 15.
		int strReduce = (int) (this.fontSizeOption / DisplayUtil
				.getDensity(this.hostActivity));
		int itemReduce = (int) (this.fontSizeScale / DisplayUtil
				.getDensity(this.hostActivity));
		int mLinespace = (int) (this.lineSpacing / DisplayUtil
				.getDensity(this.hostActivity));
		int mPadding = (int) (this.paddingScale / DisplayUtil
				.getDensity(this.hostActivity));
				
		// titleView and materialLayout belong to the activity rather than to view, so each call
		// overwrites them with this question's material or hides the material area.
		if (hasMaterial) {// 有材料,再显示
			titleView.setMovementMethod(LinkMovementMethod
					.getInstance());
			titleView.setTextSize(strReduce);// 设置字体
			this.showHtmlText(titleView, material);
		}
		
		if (materialLayout != null) {
			materialLayout.setVisibility(hasMaterial?View.VISIBLE:View.GONE);
		}
		
		List<String> optionList = bean.getOptionList();// 选项
				
		TextView exTypeView = (TextView) view.findViewById(R.id.nq09_new_exam_activity_ex_type_view);
		if (exTypeView != null) {
			exTypeView.setText(QuesTypeNames.getQuesTypeName(hostActivity, examType));
		}
		String rightOrWrong = bean.getAnswer();// 答案
		// A null or empty user answer is replaced by the nooption text. If the checker then
		// reports it unanswered, the bean is reset to -1 and score "0".
		String answer = bean.getUserAnswer() != null &&
				bean.getUserAnswer().length() > 0 ? bean.getUserAnswer() :
					getString(R.string.nooption);

		if (!AnswerUtils.isAnswered(hostActivity, answer)) {
			bean.setRightOrWrong(-1);
			bean.setUserScore("0");
		}
		
		// Shows "/" followed by totalCount next to the question number.
		TextView px = (TextView) view.findViewById(R.id.nq09_new_exam_activity_px);// 子问题总数
		if (px != null) {
			px.setText("/" + totalCount);
		}
		TextView timuNo = (TextView) view.findViewById(R.id.nq09_new_exam_activity_timu_no);// 第几题
		if (timuNo != null) {
			timuNo.setText(String.valueOf(position + 1));
			timuNo.setTag(examId);// 当前第几道题
		}
		TextView originTitle = (TextView) view.findViewById(R.id.nq09_new_exam_activity_origin_title);
		String content = bean.getContent();
		// When material is present, the page shows the question text from questionArr instead of
		// the bean content, since the material itself went to titleView.
		if (hasMaterial) {
			content = questionText;
		}
		
		if (originTitle != null) {
			originTitle.setMovementMethod(LinkMovementMethod.getInstance());
			
			// Content containing a table goes to the page's web view. Otherwise the web view is
			// hidden and originTitle shows the text; setText runs first, so plain text is visible
			// until showHtmlText's handler message is handled.
			if (TextDateUtil.containsTable(content)) {
				showWebContent(view, content, originTitle);
			} else {
				((BanDoubleClickWebView) view.findViewById(R.id.wv_content)).setVisibility(View.GONE);
				originTitle.setVisibility(View.VISIBLE);
				originTitle.setText(content);
				this.showHtmlText(originTitle, content);
			}
			
			// The keyed tag holds the has-material flag, which leaves the plain tag free for the
			// question object.
			originTitle.setTag(question);
			originTitle.setTag(R.id.nq09_new_exam_activity_view, Boolean.valueOf(hasMaterial));
			originTitle.setTextSize(strReduce);
		}
		
		// Fill-in, short-answer and essay questions take typed text. For these the correct-answer
		// rows and the timer row are hidden, and the video-ad layout is shown.
		boolean containsText = examType == QuesTypeEnum.FILLBLANK.TYPEVALUE ||
				examType == QuesTypeEnum.SIMPLEREPLY.TYPEVALUE ||
				examType == QuesTypeEnum.TREATISEQUES.TYPEVALUE;
		/* 创建选项 */
		LinearLayout answerView = (LinearLayout) view
				.findViewById(R.id.nq09_new_exam_activity_answer_view);
		if (answerView != null) {
			answerView.removeAllViews();
			// Questions with option text get full option rows. Questions without it get judge
			// icons, a text box, the custom-code radios, or the numbered grids below.
			if (optionList != null && optionList.size() > 0) {
				if (examType == QuesTypeEnum.SINGLECHOICE.TYPEVALUE ||
						examType == QuesTypeEnum.JUDGESINGLE.TYPEVALUE) {
					this.addSingleChoiceOptions(answerView, view, optionList,
							rightOrWrong, answer, examId, position);
				} else if (examType == QuesTypeEnum.MULTIPLECHOICE.TYPEVALUE ||
						examType == QuesTypeEnum.NONEORIENTCHOICE.TYPEVALUE) {
					this.addMultiChoiceOptions(answerView, view, optionList,
							answer, rightOrWrong, examId);
				}
			} else {
				if (examType == QuesTypeEnum.JUDGEMENTQUES.TYPEVALUE) {
					this.addJudgeOptions(answerView, view, rightOrWrong, answer, examId);
				} else if (containsText) {
					this.addBlankAnswer(answerView, examId, examType, answer);
				} else if (examType == QuesTypeEnum.DECLARECUSTOMCODE.TYPEVALUE) {
					this.addExamBlankAnswer(answerView);
				}
			} 
			
			this.applyOptionTextSizes(answerView, itemReduce);
		}
		
		/* 创建答案编号 */
		LinearLayout zImageLayout = (LinearLayout) view
				.findViewById(R.id.nq09_new_exam_activity_z_image_layout);
				
		// Numbered controls are built only when there is no option text, and a getSelectNum of 0
		// leaves the area empty. Single choice gets rows of four buttons; multiple and indefinite
		// choice get rows of five checkboxes.
		if (zImageLayout != null && (optionList == null || optionList.size() == 0)) {
			zImageLayout.removeAllViews();
			int answerCount = bean.getSelectNum();
			if (answerCount > 0) {
				if (examType == QuesTypeEnum.SINGLECHOICE.TYPEVALUE) {
					this.addNumberedButtons(zImageLayout, view,
							answerCount, rightOrWrong, answer, examType, examId, position);
				} else if (examType == QuesTypeEnum.MULTIPLECHOICE.TYPEVALUE || 
						examType == QuesTypeEnum.NONEORIENTCHOICE.TYPEVALUE) {
					this.addCheckBoxGrid(zImageLayout, answerCount, answer,
							rightOrWrong, examId);
				}
			}
			this.applyOptionTextSizes(zImageLayout, itemReduce);
		}
		
		/* 更新用户答案 */
		updateUserAnswer(answer, examId);

		/* 显示正确答案 */
		TextView topAnswerView = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_top_answer_view);
		TextView bottomAnswerView = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_bottom_answer_view);
		if (topAnswerView != null) {
			// Judgement answers are "0" or "1". "0" shows text_8 and any other value text_7; other
			// types show the stored answer as it is.
			String correctText = examType == QuesTypeEnum.JUDGEMENTQUES.TYPEVALUE ? (new StringBuilder(String
					.valueOf(rightOrWrong)).toString().equals("0") ? getString(R.string.nq09_new_exam_activity_text_8)
							: getString(R.string.nq09_new_exam_activity_text_7))
							: rightOrWrong;
			topAnswerView.setText(correctText);
			topAnswerView.setTag(bean.getVideoAnalysis());
			topAnswerView.setVisibility(containsText ? View.GONE : View.VISIBLE);// 填空不显示
			bottomAnswerView.setText(correctText);
			bottomAnswerView.setTag(bean.getVideoAnalysis());
		}
		TextView answerText = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_answer_text);
		if (answerText != null) {
			answerText.setVisibility(containsText ? View.GONE : View.VISIBLE);// 填空题不显示
		}
		TextView topUserAnswer = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_top_user_answer);
		TextView bottomUserAnswer = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_bottom_user_answer);
		if (topUserAnswer != null) {
			// This mapping applies to every question type, so a user answer that is exactly "0" or
			// "1" always shows as text_8 or text_7.
			String userAnswerText = answer.equals("0") ? getString(R.string.nq09_new_exam_activity_text_8)
					: answer.equals("1") ? getString(R.string.nq09_new_exam_activity_text_7)
					: answer; // 显示用户答案
			topUserAnswer.setText(userAnswerText);
			topUserAnswer.setTag(rightOrWrong);
			bottomUserAnswer.setText(userAnswerText);
			bottomUserAnswer.setTag(rightOrWrong);
		}

		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.nq09_new_exam_activity_rating_bar);
		if (ratingBar != null) {
			ratingBar.setRating(bean.getDeNums());
		}

		/* 同学答案解析 */
		ExamNewStatsBean examNewStats = bean.getExamNewStats();// 最新同学作答数据
		TextView schoolMateAnswerView = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_school_mate_answer_view);
		if (schoolMateAnswerView != null) {
			// The classmate rate is right/done*100, formatted to two decimals, and 0 when nobody
			// has answered. For example, 37 right out of 50 done gives "74.00%". Text questions
			// show "-" in place of the rate.
			double correctRate = 0;
			if (examNewStats.getExamDoNum() != 0) {
				correctRate = (double) examNewStats.getExamRightNum()
						/ (double) examNewStats.getExamDoNum() * 100;
			}
			DecimalFormat df = new DecimalFormat("#0.00");
			String rateStr = containsText ? "-" : df.format(correctRate) + "%";
			schoolMateAnswerView.setText(String.format(getString(R.string.nq09_new_exam_activity_text_10),
					examNewStats.getExamDoNum()) + rateStr);
		}

		/* 显示解析 */
		TextView correctView = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_correct_view);
		if (correctView != null) {
			correctView.setMovementMethod(LinkMovementMethod.getInstance());
			this.showHtmlText(correctView, bean.getAnalysis() != null
					&& bean.getAnalysis().length() > 0 ? bean.getAnalysis() : getString(R.string.nq09_new_exam_activity_text_11));
		}

		TextView evaluationButton = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_set_click_listener);
		if (evaluationButton != null) {
			evaluationButton.setOnClickListener(new EvaluationClickListener2(this,
					examId));
		}

		String videoAnalysis = bean.getVideoAnalysis();
		LinearLayout videoAdLayout = (LinearLayout) view
				.findViewById(R.id.nq09_new_exam_activity_video_ad_layout);
		RelativeLayout videoLayout = (RelativeLayout) view.findViewById(R.id.nq09_new_exam_activity_video_layout);// 视频解析
		if (videoLayout != null) {
			// The analysis area and its video cover appear only in analysis mode. The cover URL is
			// kept as a keyed tag either way.
			int parseVisibility = this.displayAnalyze ? View.VISIBLE : View.GONE;// 控制显示
			videoLayout.setTag(R.id.nq09_new_exam_activity_view_3, bean.getVideoCoverUrl());
			if (parseVisibility == View.VISIBLE) {
				updateVideoCover(view, videoAnalysis, bean.getVideoCoverUrl());
			}
			videoLayout.setVisibility(parseVisibility);
			applyDetailTextSizes(videoLayout, mLinespace, mPadding);
			videoAdLayout
					.setVisibility(containsText ? View.VISIBLE : View.GONE);
		}
		LinearLayout timerLayout = (LinearLayout) view
				.findViewById(R.id.nq09_new_exam_activity_timer_layout_2);
		timerLayout.setVisibility(containsText ? View.GONE : View.VISIBLE);// 填空不显示

		this.updateAnswerStatus(rightOrWrong, answer, examType, view);

		/* 笔记报错 */
		TextView noteReportView = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_note_report_view);
		if (noteReportView != null) {
			String notString = getString(R.string.nq09_new_exam_activity_text_14);
			// On note-analysis papers the label reads text_17 when the user answer equals the
			// correct answer exactly, and text_18 otherwise. Other papers always use text_14.
			notString = this.examType == ExamTypeEnum.NOTEANALYZE.TYPEVALUE ? (rightOrWrong
					.equals(answer) ? getString(R.string.nq09_new_exam_activity_text_17)
							: getString(R.string.nq09_new_exam_activity_text_18))
							: notString;
			noteReportView.setText(notString);

			noteReportView.setOnClickListener(new CorrectExamClickListener(this, examId));
		}

		Button correctButton = (Button) view
				.findViewById(R.id.nq09_new_exam_activity_correct_button);
		if (correctButton != null) {
			// The direct-correct button is visible only on note-analysis papers, but it is given a
			// listener either way.
			correctButton
					.setVisibility(this.examType == ExamTypeEnum.NOTEANALYZE.TYPEVALUE ? View.VISIBLE
							: View.GONE);
			correctButton.setOnClickListener(new DirectCorrectClickListener(this, examId));
		}

		UserSession session = UserSession.getInstance();
		Button originalLayout = (Button) view
				.findViewById(R.id.nq09_new_exam_activity_original_layout);
		if (originalLayout != null) {
			originalLayout.setOnClickListener(lessonListener(session));
		}

		// The plain tag is the favourite flag as the string "true" or "false"; the bean itself is
		// stored under a separate key.
		String isFavorite = bean.isIsFavorites() + "";
		view.setTag(isFavorite);
		view.setTag(R.id.nq09_new_exam_activity_view_2, bean);
		
		return view;
	}
	
	/**
	 * <p>描述：有网络且非本地、非解析模式时提交答案,否则直接跳转结果页</p>
	 */
	final void tryCommitExam() {
		// Offline always goes straight to the result page. Online, only a network paper outside
		// analysis commits first, with lastPosition typeOne; every other case also opens the
		// result page.
		InputValidator validator = new InputValidator();
		boolean isOnline = validator.isNetworkAvailable(hostActivity);
		
		if (!isOnline) {// 表示离线
			this.gotoResultPage();
		} else if (!isOfflineMode && !this.displayAnalyze) {
			this.lastPosition = typeOne;
			this.commitAnswers();
		} else {
			this.gotoResultPage();
		}
	}
	
	/**
	 * <p>描述：更新正确答案</p>
	 * @param rightOrWrong
	 * @param answer
	 * @param examType
	 */
	private void updateAnswerStatus(String rightOrWrong, String answer, int examType, View view) {
		// Subjective types get text_13 with themeAttrG. Otherwise a given, matching answer gets
		// text_17 with themeAttrH, and everything else gets text_18 with themeAttrI.
		boolean hasAnswer = AnswerUtils.isSameAnswer(hostActivity, rightOrWrong, answer);// 是否同答案
		boolean hasAns = AnswerUtils.isAnswered(hostActivity, answer);// 是否已作答
		
		TextView maxAnswerView = (TextView) view.findViewById(R.id.nq09_new_exam_activity_max_answer_view);
		maxAnswerView.setText(AnswerUtils.isSubjectiveQues(hostActivity, examType) ? getString(R.string.nq09_new_exam_activity_text_13)
				: (hasAnswer && hasAns ? getString(R.string.nq09_new_exam_activity_text_17) : getString(R.string.nq09_new_exam_activity_text_18)));
		int resId = AnswerUtils.isSubjectiveQues(hostActivity, examType) ? themeAttrG.resourceId
				: (hasAnswer && hasAns ? themeAttrH.resourceId : themeAttrI.resourceId);
		Drawable labelDrawable = this.getResources().getDrawable(resId);
		// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
		// from its minimum size.
		labelDrawable.setBounds(0, 0, labelDrawable.getMinimumWidth(),
				labelDrawable.getMinimumHeight());
		maxAnswerView.setCompoundDrawables(labelDrawable, null, null, null);
	}
	
	/**
	 * <p>描述：提交答案</p>
	 * @param examId
	 * @param rightOrWrong
	 * @param answer
	 * @param isSwitch
	 */
	void saveChoiceAnswer(String examId, String rightOrWrong, String answer, boolean isSwitch) {
		// Sets the bean's answer and right/wrong state first, so the views and counters read
		// current data even while the answer waits in the buffer.
		this.updateUserAnswer(answer, examId);
		
		// 缓存每道题是否做对
		String scoreJson = "{\"answer\":\"" + rightOrWrong + "\",\"userAnswer\":\"" + answer + "\"}";
		this.answerJudgeMap.put(examId, scoreJson);
		
		// Answers are buffered in pendingAnswers until nine have been collected. The ninth answer,
		// or any answer saved while switching pages, moves the whole buffer into savedAnswers and
		// triggers a submit. In local mode (isOfflineMode) nothing is submitted from here,
		// and at most nine answers are kept in the buffer.
		if ((this.pendingAnswers.size() < 9 && !isSwitch) || this.isOfflineMode) {
			if (this.pendingAnswers.size() < 9) {
				this.pendingAnswers.put(examId, answer);
			}
		} else {// 缓存满 9 题或切换时提交
			this.pendingAnswers.put(examId, answer);
			this.savedAnswers.putAll(this.pendingAnswers);
			this.pendingAnswers.clear();
			
			// When the user setting asks for confirmation, the flushed answers stay in
			// savedAnswers and the buttons of showCommitWarning decide what comes next. Otherwise
			// they are submitted now.
			if (AppConfig.shouldConfirmSubmit(this.hostActivity)) {
				this.showCommitWarning();
			} else {
				this.submitCachedAnswers(isSwitch);
			}
		}
	}
	
	/**
	 * <p>描述：系统配置需要点击确认交卷的提示</p>
	 */
	final void showCommitWarning() {
		DialogHelper.showTwoButtonResDefault(hostActivity,
				R.string.common_dialog_title, getString(R.string.nq09_new_exam_activity_dialog_message),
				R.string.common_dialog_button_3, R.string.nq09_new_exam_activity_dialog_button_3,
				new LoginClickListener2(this),
				new SubmitExitClickListener(this));
	}
	
	/**
	 * <p>描述：提交当前缓存中的题目</p>
	 * @param isSwitch
	 */
	private void submitCachedAnswers(boolean isSwitch) {
		String paperInfo = "";
		String key = null;
		String value = null;
		
		// Builds one record per answered entry as id[-]answer[-]0[-]0, joined by [|]. For example,
		// {101:"A", 102:"B,C"} gives "101[-]A[-]0[-]0[|]102[-]B,C[-]0[-]0" once the trailing
		// separator is cut. Unanswered values are skipped, and the order follows HashMap
		// iteration.
		for (Object aPendingAnswers : savedAnswers.keySet()) {
			key = aPendingAnswers.toString();
			value = savedAnswers.get(key);
			if (AnswerUtils.isAnswered(hostActivity, value)) {
				paperInfo += key + "[-]" + value + "[-]" + 0 + "[-]" + 0 + "[|]";
			}
		}
		
		paperInfo = paperInfo.endsWith("[|]") ? paperInfo.substring(0,
				paperInfo.length() - 3) : paperInfo;
				
		cacheVersion = 0;
		// The paper md5 is sent as the id, together with the record string.
		requestSubmit(md5, paperInfo, "", isSwitch);
	}
	
	/**
	 * <p>描述：提交答案</p>
	 * @param id
	 * @param des
	 * @param answer
	 * @param isSwitch
	 */
	final void requestSubmit(final String id, final String des, final String answer,
			final boolean isSwitch) {
		// ExamRequestTask is built with isSwitch, the id and the record string, and runs under
		// request code typeOne.
		new HttpRequest().execute(typeOne, new ExamRequestTask(this, isSwitch, id, des));
	}
	
	@SuppressLint("NewApi")
	private void addSingleChoiceOptions(LinearLayout layout, View view,
			List<String> options, String rightOrWrong, String answer,
			String examId, int position) {
		layout.removeAllViews();
		
		boolean hasAns = this.isLockedQuestion(examId);
		int count = options.size();
		// Options beyond the number of letter labels are not shown. For example, with six labels
		// an eight-option question shows only its first six.
		int size = count < stringArrayRes.length ? count : stringArrayRes.length;
		Map<String, Button> bMap = new HashMap<String, Button>();
		for (int i = 0; i < size; i++) {
			String indexStr = stringArrayRes[i];
			String content = options.get(i);
			
			View fl = View.inflate(this.hostActivity,
					R.layout.nq09_new_exam_activity_fl_6, null);
					
			fl.setFocusable(true);
			fl.setClickable(true);
			fl.requestFocus();
			
			// Rows alternate between the themeAttrL and themeAttrM background colours.
			if (i % 2 == 0) {
				fl.setBackgroundColor(themeAttrL.data);
			} else {
				fl.setBackgroundColor(themeAttrM.data);
			}
			
			TextView contentView = (TextView) fl
					.findViewById(R.id.nq09_new_exam_activity_content_view);
			this.showHtmlText(contentView, content);
			
			Button zmButton = (Button) fl
					.findViewById(R.id.nq09_new_exam_activity_zm_button_2);
			if (zmButton != null) {
				zmButton.setText(indexStr);
				zmButton.setTag(examId);
				this.styleChoiceButton(zmButton, answer, rightOrWrong, indexStr, hasAns);
				// The letter button is disabled and not clickable, so the tap goes to the whole
				// row through choiceListener.
				zmButton.setClickable(false);
				zmButton.setEnabled(false);
				
				View.OnClickListener factorListener = choiceListener(zmButton, examId, answer, rightOrWrong, view);
				fl.setOnClickListener(factorListener);
			}
			
			bMap.put(indexStr, zmButton);
			layout.addView(fl);
			int mTextSize = (int) (this.fontSizeScale / DisplayUtil
					.getDensity(this.hostActivity));
			this.applyOptionTextSizes(layout, mTextSize);
		}
		
		if (buttonMap.containsKey(examId))  {
			buttonMap.remove(examId);
		}
		// Maps letter to button for this question, replacing any earlier map. refreshOptionStyles
		// iterates these buttons when an answer is chosen.
		buttonMap.put(examId, bMap);
	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void addMultiChoiceOptions(LinearLayout layout, View childView,
			final List<String> options,
			String rightOrWrong, String realAnser, String examId) {
		int size = options.size() < stringArrayRes.length ? options.size() : stringArrayRes.length;
		
		layout.removeAllViews();
		for (int i = 0; i < size; i++) {
			// Like the single-choice builder, this loop caps the count at the number of
			// letters.
			String indexStr = stringArrayRes[i];
			String content = options.get(i);
			
			View fl = View.inflate(
					this.hostActivity,
					R.layout.nq09_new_exam_activity_fl_5,
					null);
			LinearLayout conView = (LinearLayout) fl.findViewById(R.id.nq09_new_exam_activity_con_view);
			
			if (i % 2 == 0) {
				fl.setBackgroundColor(themeAttrL.data);
			} else {
				fl.setBackgroundColor(themeAttrM.data);
			}
			
			TextView contentView = (TextView) fl
					.findViewById(R.id.nq09_new_exam_activity_content_view);
			this.showHtmlText(contentView, content);
			
			final CheckBox zmButton = (CheckBox) fl
					.findViewById(R.id.nq09_new_exam_activity_zm_button);
			if (zmButton != null) {
				zmButton.setText(indexStr);
				zmButton.setTag(examId);
				
				// The boxes are appended to this question's list in checkBoxMap, which
				// markChecksByAnswer restyles later; initLayoutStateAndRefresh is where the map is
				// cleared.
				if (checkBoxMap.containsKey(examId)) {
					checkBoxMap.get(examId).add(zmButton);
				} else {
					List<CheckBox> boxList = new ArrayList<CheckBox>();
					boxList.add(zmButton);
					checkBoxMap.put(examId, boxList);
				}
				
				// buildQuestionView passes the user's answer into rightOrWrong and the correct
				// answer into realAnser. A letter found in the user's answer is put into
				// multiAnswerMap once, and other letters are removed; for example, "A,C" leaves
				// exactly A and C.
				if (AnswerUtils.isAnswered(hostActivity, rightOrWrong)
						&& rightOrWrong.contains(indexStr)) {
					if (!multiAnswerMap.containsKey(examId)) {
						List<String> list = new ArrayList<String>();
						list.add(indexStr);
						multiAnswerMap.put(examId, list);
					} else {
						if (multiAnswerMap.get(examId).contains(indexStr)) {
							multiAnswerMap.get(examId).remove(indexStr);
						}
						multiAnswerMap.get(examId).add(indexStr);
					}
				} else if (multiAnswerMap.containsKey(examId)) {
					multiAnswerMap.get(examId).remove(indexStr);
				}
				this.styleCheckBox(zmButton, rightOrWrong, realAnser, indexStr);
			}
			
			conView.setOnClickListener(new CheckBoxToggleClickListener(this,
					childView, zmButton, indexStr, examId));
			zmButton.setOnTouchListener(new CheckBoxTouchListener2(this, childView,
					zmButton, indexStr, examId));
					
			layout.addView(fl);
			int mTextSize = (int) (this.fontSizeScale / DisplayUtil
					.getDensity(this.hostActivity));
			this.applyOptionTextSizes(layout, mTextSize);
		}
	}
	
	/**
	 * <p>描述：更新多选按钮属性</p>
	 * @param zmButton
	 * @param rightOrWrong
	 * @param realAnser
	 * @param indexStr
	 */
	private void styleCheckBox(final CheckBox zmButton, String rightOrWrong, String realAnser,
			String indexStr) {
		// In every caller the second parameter carries the user's answer and the third the correct
		// answer, and letters are matched with contains. A chosen letter is checked with
		// themeAttrU, or with themeAttrV in analysis when the correct answer lacks it. A correct
		// letter that was not chosen is checked with themeAttrW in analysis. Everything else is
		// unchecked with themeAttrT.
		if (rightOrWrong.contains(indexStr)) {
			zmButton.setTextColor(themeAttrN.data);
			if (!realAnser.contains(indexStr) && displayAnalyze) {
				zmButton.setBackgroundResource(themeAttrV.resourceId);
			} else {
				zmButton.setBackgroundResource(themeAttrU.resourceId);
			}
			zmButton.setChecked(true);
		} else if (realAnser.contains(indexStr) && displayAnalyze) {
			zmButton.setTextColor(themeAttrN.data);
			if (!rightOrWrong.contains(indexStr)) {
				zmButton.setBackgroundResource(themeAttrW.resourceId);
			} else if (rightOrWrong.contains(indexStr)) {
				zmButton.setBackgroundResource(themeAttrU.resourceId);
			} else {
				zmButton.setTextColor(themeAttrX.data);
				zmButton.setBackgroundResource(themeAttrT.resourceId);
			}
			zmButton.setChecked(true);
		} else {
			zmButton.setTextColor(themeAttrX.data);
			zmButton.setBackgroundResource(themeAttrT.resourceId);
			zmButton.setChecked(false);
		}
	}
	
	/**
	 * <p>描述：切换多选状态</p>
	 * @param childView 当前可见的试题布局
	 * @param zmButton 当前选中的复选框
	 * @param indexStr 当前选中复选框对应的字符
	 * @param examId 当前试题id
	 */
	void toggleCheckBox(final View childView, final CheckBox zmButton,
			String indexStr, String examId) {
		// Works from the box state before the tap: a checked box is styled as unchecked and its
		// letter removed, and an unchecked box is styled as checked and its letter added once. In
		// analysis mode nothing changes.
		if (!displayAnalyze) {
			if (zmButton.isChecked()) {
				zmButton.setTextColor(themeAttrS.data);
				zmButton.setBackgroundResource(themeAttrT.resourceId);
				if (multiAnswerMap.containsKey(examId)) {
					List<String> list = multiAnswerMap.get(examId);
					list.remove(indexStr);
					multiAnswerMap.put(examId, list);
				}
			} else {
				zmButton.setTextColor(themeAttrN.data);
				zmButton.setBackgroundResource(themeAttrU.resourceId);
				if (!multiAnswerMap.containsKey(examId)) {
					List<String> list = new ArrayList<String>();
					list.add(indexStr);
					multiAnswerMap.put(examId, list);
				} else if (!multiAnswerMap.get(examId).contains(indexStr)) {
					multiAnswerMap.get(examId).add(indexStr);
				}
			}
			saveMultiAnswer(examId);
		}
	}
	
	/**
	 * <p>描述：提交多选</p>
	 * @param examId 试题id
	 */
	void saveMultiAnswer(String examId) {
		List<String> cList = multiAnswerMap.containsKey(examId) ? multiAnswerMap
				.get(examId) : null;
		if (cList != null) {
			// Sorts the letters in place and joins them with commas; for example, [C, A] becomes
			// "A,C". An empty list, or a question not in the map, writes "".
			Collections.sort(cList); // 升序
			String answString = "";
			for (int i = 0; i < cList.size(); i++) {
				answString += cList.get(i) + ",";
			}
			if (answString.contains(",")) {
				answString = answString.substring(0,
						answString.lastIndexOf(","));
			}
			updateUserAnswer(answString, examId);
			return;
		}
		updateUserAnswer("", examId);
	}
	
	@SuppressLint("SimpleDateFormat")
	private void addJudgeOptions(LinearLayout layout,
			View childView, final String rightOrWrong, String realAnser, String examId) {
		View fl = View.inflate(this.hostActivity,
				R.layout.nq09_new_exam_activity_fl_4, null);
				
		LinearLayout rightLayout = (LinearLayout) fl
				.findViewById(R.id.nq09_new_exam_activity_right_layout);
		LinearLayout wrongLayout = (LinearLayout) fl
				.findViewById(R.id.nq09_new_exam_activity_wrong_layout);
		ImageView rightButton = (ImageView) fl.findViewById(R.id.nq09_new_exam_activity_right_button);
		ImageView wrongButton = (ImageView) fl.findViewById(R.id.nq09_new_exam_activity_wrong_button);
		
		layout.removeAllViews();
		
		// realAnser holds the user's answer here. "0" styles rightButton (themeAttrZ when wrong in
		// analysis, else themeAttrC) and resets wrongButton to themeAttrA. "1" is the mirror,
		// using themeAttrB, themeAttrD and themeAttrY. No answer marks only the correct side, and
		// only in analysis mode.
		if (realAnser.equals("0")) {
			if (!realAnser.equals(rightOrWrong) && displayAnalyze) {
				rightButton.setImageResource(themeAttrZ.resourceId);
			} else {
				rightButton.setImageResource(themeAttrC.resourceId);
			}
			wrongButton.setImageResource(themeAttrA.resourceId);
		} else if (realAnser.equals("1")) {
			if (!realAnser.equals(rightOrWrong) && displayAnalyze) {
				wrongButton.setImageResource(themeAttrB.resourceId);
			} else {
				wrongButton.setImageResource(themeAttrD.resourceId);
			}
			rightButton.setImageResource(themeAttrY.resourceId);
		} else {
			if (rightOrWrong.equals("0") && displayAnalyze) {
				wrongButton.setImageResource(themeAttrB.resourceId);
				rightButton.setImageResource(themeAttrC.resourceId);
			}
			if (rightOrWrong.equals("1") && displayAnalyze) {
				rightButton.setImageResource(themeAttrZ.resourceId);
				wrongButton.setImageResource(themeAttrD.resourceId);
			}
		}
		
		if (rightLayout != null) {
			// rightLayout gets the yes=false listener and wrongLayout the yes=true one; each
			// receives its own icon first and the other icon second.
			rightLayout.setOnClickListener(judgeListener(false, examId, rightButton, wrongButton, rightOrWrong, childView));
		}
		
		if (wrongLayout != null) {
			wrongLayout.setOnClickListener(judgeListener(true, examId, wrongButton, rightButton, rightOrWrong, childView));
		}

		layout.addView(fl);
	}
	
	/**
	 * <p>描述：刷新单选的答案</p>
	 * @param scoreStr
	 * @param rightOrWrong
	 * @param realAnser
	 * @param indexStr
	 * @param childView
	 */
	void refreshChoiceAnswer(String scoreStr, final String rightOrWrong,
			String realAnser, String indexStr, View childView) {
		// By position, saveChoiceAnswer receives scoreStr as the question id, indexStr as the
		// correct answer and realAnser as the user answer. refreshQuestionPage receives realAnser
		// as the user answer, indexStr as the right answer and rightOrWrong as the id.
		this.saveChoiceAnswer(scoreStr, indexStr, realAnser, false);
		refreshQuestionPage(childView, realAnser, indexStr, rightOrWrong,
				false);// 刷新
		this.showLastQuestionDialogIfNeeded();
	}

	/** <p>描述：最后一道题提示用户检查未作答的题目</p>
	 */
	final void showLastQuestionDialogIfNeeded() {
		// Acts only on the last page and counts answers in currentBeans. For example, 50 questions
		// with 48 answered give a tip built with 2; when all are answered text_23 is shown.
		if (this.currentPosition == totalCount - 1) {
			int activeCount = AnswerUtils.countAnswered(hostActivity, currentBeans);
			int complete = totalCount - activeCount;
			String tip = getString(R.string.nq09_new_exam_activity_text)
					+ " " + complete + " " + getString(R.string.nq09_new_exam_activity_text_2);
			tip = complete == 0 ? getString(R.string.nq09_new_exam_activity_text_23) : tip;
					
			DialogHelper.showTwoButton(hostActivity, getString(R.string.common_dialog_title), tip, getString(R.string.nq09_new_exam_activity_dialog_button),
					getString(R.string.nq09_new_exam_activity_dialog_button_2), new NoOpClickListener2(this), new ModeClickListener2(this));
		}
	}

	/**
	 * <p>描述：刷新页面</p>
	 * @param view 当前可见的试题布局
	 * @param userAnswer 当前选中项
	 * @param rightAnswer 正确答案
	 * @param examId 试题id
	 */
	@SuppressLint("NewApi")
	void refreshQuestionPage(View view, String userAnswer, String rightAnswer,
			String examId, boolean showAnswer) {
		RelativeLayout parseLayout = (RelativeLayout) view.findViewById(R.id.nq09_new_exam_activity_video_layout);// 刷新解析
		// Reads the bean at currentPosition, from pendingBeans while isNightMode is set, so view
		// should be the page at currentPosition.
		ExamDtoListBean bean = currentBeans != null && currentPosition < currentBeans
				.size() ? currentBeans.get(currentPosition) : null;
				
		if (this.isNightMode) {
			bean = pendingBeans != null && currentPosition < pendingBeans
					.size() ? pendingBeans.get(currentPosition) : null;
		}
		
		String realAnser = getString(R.string.nooption);
		int examType = bean != null ? bean.getExamType() : 0;
		boolean multiSelect = examType == QuesTypeEnum.MULTIPLECHOICE.TYPEVALUE || 
				examType == QuesTypeEnum.NONEORIENTCHOICE.TYPEVALUE;
		// For multi-select questions the answer checked below is rebuilt from multiAnswerMap; for
		// other types realAnser keeps the nooption text.
		if (multiSelect) {
			realAnser = AnswerUtils.joinSortedAnswers(multiAnswerMap, examId);
		}
		
		if (parseLayout != null) {
			parseLayout.setVisibility(displayAnalyze ? View.VISIBLE : View.GONE);
		}
		
		this.updateAnswerStatus(rightAnswer, userAnswer, examType, view);

		/* 更新用户答案 */
		TextView topUserAnswer = (TextView) view.findViewById(R.id.nq09_new_exam_activity_top_user_answer);
		TextView bottomUserAnswer = (TextView) view
				.findViewById(R.id.nq09_new_exam_activity_bottom_user_answer);
		if (topUserAnswer != null) {
			String userText = userAnswer.equals("0") ? getString(R.string.nq09_new_exam_activity_text_8)
					: userAnswer.equals("1") ? getString(R.string.nq09_new_exam_activity_text_7)
					: (userAnswer == null || userAnswer.length() == 0) ? getString(R.string.nooption)
							: userAnswer;
			topUserAnswer.setText(userText);
			bottomUserAnswer.setText(userText);
		}

		// 刷新视频
		String url = bean != null ? bean.getVideoCoverUrl() : "";
		String videoId = bean != null ? bean.getVideoAnalysis() : "";
		this.updateVideoCover(view, videoId, url);
		
		UserSession session = UserSession.getInstance();
		Button eclassLayout = (Button) view.findViewById(R.id.nq09_new_exam_activity_original_layout);
		if (eclassLayout != null) {
			// The course button shows only for a signed-in user whose session token equals that
			// user's class id and whose session level is 1. Guests compare against an empty id,
			// and a non-empty token never matches it.
			String userClassId = !AppConfig.isGuest(this.hostActivity) ? AppConfig
					.getUserInfo(CrashApplication.getInstance()).getClassId() : "";
			boolean isMatchTeacher = session != null
					&& !TextUtils.isEmpty(session.getToken())
					&& session.getToken().equals(userClassId)
					&& session.getLevel() == 1;
			int originVisibilty = isMatchTeacher ? View.VISIBLE : View.GONE;
			eclassLayout.setVisibility(originVisibilty);
		}
		// view_6 is hidden only when the course button is hidden and there is also no video id.
		view.findViewById(R.id.nq09_new_exam_activity_view_6).setVisibility((eclassLayout.getVisibility() != View.VISIBLE && TextUtils
				.isEmpty(videoId)) ? View.GONE : View.VISIBLE);
		
		this.updateFavoriteButton(examId, parseLayout);
		
		// Single-choice types restyle their stored buttons. Multi types restyle their checkboxes
		// only once some answer exists.
		if (examType == QuesTypeEnum.SINGLECHOICE.TYPEVALUE ||
				examType == QuesTypeEnum.JUDGESINGLE.TYPEVALUE) {
			this.refreshOptionStyles(examId, userAnswer + examId,
					rightAnswer, userAnswer, showAnswer);
		} else if (multiSelect && AnswerUtils.isAnswered(hostActivity, realAnser)) {
			markChecksByAnswer(examId, realAnser, rightAnswer);
		}
	}

	/**
	 * <p>描述：更新单选按钮样式</p>
	 * @param answerButton 答案按钮
	 * @param userAnswer 用户答案
	 * @param correctAnswer 正确答案
	 * @param currentValue 当前选项
	 * @param hasValue 是否已作答
	 */
	private void styleChoiceButton(Button answerButton, String userAnswer, String correctAnswer,
			String currentValue, boolean hasValue) {
		// The chosen letter gets themeAttrO, or themeAttrP in analysis when it is wrong. The
		// correct letter, when not chosen, gets themeAttrQ in analysis. All other letters get
		// themeAttrR with themeAttrS text.
		if (AnswerUtils.isAnswered(hostActivity, userAnswer)
				&& userAnswer.equals(currentValue)) {
			answerButton.setTextColor(themeAttrN.data);
			if (!userAnswer.equals(correctAnswer)
					&& displayAnalyze) {
				answerButton
						.setBackgroundResource(themeAttrP.resourceId);
			} else {
				answerButton
						.setBackgroundResource(themeAttrO.resourceId);
			}
		} else if (currentValue.equals(correctAnswer) && 
				displayAnalyze) {
			answerButton.setTextColor(themeAttrN.data);
			if (!correctAnswer.equals(userAnswer)) {
				answerButton
						.setBackgroundResource(themeAttrQ.resourceId);
			} else {
				answerButton
						.setBackgroundResource(themeAttrO.resourceId);
			}
		} else {
			answerButton.setTextColor(themeAttrS.data);
			answerButton
					.setBackgroundResource(themeAttrR.resourceId);
		}
	}
	
	/**
	 * <p>描述：填空</p>
	 * @param childView
	 * @param scoreStr
	 * @param examType
	 */
	private void addBlankAnswer(LinearLayout childView,
			final String scoreStr, final int examType, String realAnser) {
		View fl = View.inflate(this.hostActivity,
				R.layout.nq09_new_exam_activity_fl_3, null);
				
		TextView labelView = (TextView) fl.findViewById(R.id.nq09_new_exam_activity_label_view);
		
		if (labelView != null) {
			// The nooption placeholder is shown as an empty label, so the box starts blank.
			realAnser = realAnser.equals(getString(R.string.nooption)) ? "" : realAnser;
			labelView.setText(realAnser);
			View.OnClickListener editListener = blankListener(scoreStr, examType);
			labelView.setOnClickListener(editListener);
		}
		
		childView.addView(fl);
	}
	
	void showEditDialog(final TextView view, final String scoreStr,
			final int examType) {
		View contentView = View.inflate(this.hostActivity,
				R.layout.nq09_new_exam_activity_content, null);
				
		// Fetched on the first use only and then kept for later dialogs.
		if (inputMethodManager == null) {
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		int deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();// 屏幕宽度
		
		final Dialog alertDialog = new Dialog(this.hostActivity,
				R.style.dialog);
		alertDialog.setContentView(contentView);
		// The sheet sits at the bottom at full screen width and closes on a tap outside it.
		alertDialog.setCanceledOnTouchOutside(true);
		Window win = alertDialog.getWindow();
		
		win.setWindowAnimations(R.style.popuStyle);
		win.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams attributes = win.getAttributes();
		attributes.width = deviceWidth;
		win.setAttributes(attributes);
		alertDialog.show();
		
		Button iv_close = (Button) contentView.findViewById(R.id.nq09_new_exam_activity_iv_close);
		if (iv_close != null) {
			iv_close.setOnClickListener(new DismissDialogClickListener2(this,
					alertDialog));
		}
		
		// The edit box starts with the label's current text and the cursor placed at its end.
		String answ = view != null && view.getText() != null ? view.getText()
				.toString() : "";
		EditText editView = (EditText) contentView
				.findViewById(R.id.nq09_new_exam_activity_edit_view);
		if (editView != null) {
			editView.setText(answ);
			editView.setSelection(answ != null ? answ.length() : 0);
		}
		AnimationButton saveNoteButton = (AnimationButton) contentView
				.findViewById(R.id.nq09_new_exam_activity_save_note_button);
		if (saveNoteButton != null) {
			saveNoteButton.setOnClickListener(new ConfirmInputClickListener(this,
					editView, view, scoreStr, alertDialog));
		}
		// Both keyboard helpers get the edit box. The posted runnable runs after the current
		// message, and the idle handler runs when this looper's queue is next idle, after the
		// dialog's layout work.
		new Handler().post(new ShowKeyboardRunnable(this, editView));// 延时显示键盘
		Looper.myQueue().addIdleHandler(new ShowKeyboardIdleHandler(this, editView)); // 发送空闲消息
	}
	
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void showSettingsPopup() {
		View layout = findViewById(R.id.nq09_new_exam_activity_audio_panel);
		
		Display display = this.getWindowManager().getDefaultDisplay();
		ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(
				R.layout.nq09_new_exam_activity_view, null);
				
		PopupWindow popupWindow = new PopupWindow(this);
		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The semi-transparent black background gives the window a backdrop; a PopupWindow needs a
		// background for outside touches to dismiss it on older platforms.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setContentView(view);
		
		popupWindow.setAnimationStyle(R.style.morefunction_popup_anim);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// A negative offset of one title height shifts the popup up over the banner instead of
		// dropping it below.
		int offsetY = -(int) this.getResources().getDimension(R.dimen.title_height);
		popupWindow.showAsDropDown(layout, 0, offsetY);
		
		view.findViewById(R.id.d04_cache_public_activity_cached_view).setVisibility(View.VISIBLE);
		view.findViewById(R.id.nq09_new_exam_activity_view_5).setVisibility(View.GONE);
		
		ImageButton close = (ImageButton) view.findViewById(R.id.nq01_question_home_activity_image_button);
		close.setOnClickListener(new DismissPopupClickListener(this,
				popupWindow));
		view.findViewById(R.id.d04_cache_public_activity_cached_view).setOnClickListener(new ClosePopupClickListener(this,
				popupWindow));
		
		LinearLayout timerLayout = (LinearLayout) view.findViewById(R.id.nq09_new_exam_activity_timer_layout);
		timerLayout.setVisibility(View.VISIBLE);
		// Draws the remaining time into the popup's timer fields; like every tickCountdown call,
		// this also takes one second off remainingMillis.
		this.tickCountdown(timerLayout);
		
		RadioButton smallButton = (RadioButton) view.findViewById(R.id.nq09_new_exam_activity_small_button);
		RadioButton middleButton = (RadioButton) view.findViewById(R.id.nq09_new_exam_activity_middle_button);
		RadioButton largeButton = (RadioButton) view.findViewById(R.id.nq09_new_exam_activity_large_button);
		
		RelativeLayout endImageLayout = (RelativeLayout) view.findViewById(R.id.nq09_new_exam_activity_end_image_layout);
		if (endImageLayout != null) {
			endImageLayout.setVisibility(View.GONE);
		}
		RelativeLayout backgroundLayout = (RelativeLayout) view.findViewById(R.id.nq09_new_exam_activity_background_layout);
		if (backgroundLayout != null) {
			backgroundLayout.setVisibility(View.GONE);
		}
		View eyeDivider = view.findViewById(R.id.nq09_new_exam_activity_eye_divider);
		if (eyeDivider != null) {
			eyeDivider.setVisibility(View.GONE);
		}
		View sheetDivider = view.findViewById(R.id.nq09_new_exam_activity_sheet_divider);
		if (sheetDivider != null) {
			sheetDivider.setVisibility(View.GONE);
		}
		this.applyFontSizeRadios(smallButton, middleButton, largeButton);
		
		if (smallButton != null) {
			smallButton
					.setOnClickListener(new FirstOptionClickListener(this,
							smallButton, middleButton, largeButton));
		}
		
		if (middleButton != null) {
			middleButton
					.setOnClickListener(new SecondOptionClickListener(this,
							smallButton, middleButton, largeButton));
		}
		
		if (largeButton != null) {
			largeButton
					.setOnClickListener(new ThirdOptionClickListener(this,
							smallButton, middleButton, largeButton));
		}
		
		CheckBox cardCheckBox = (CheckBox) view
				.findViewById(R.id.nq09_new_exam_activity_card_check_box);
		if (cardCheckBox != null) {
			cardCheckBox.setChecked(showAnswerCard);
		}
		
		SeekBar bar = (SeekBar) view.findViewById(R.id.nq09_new_exam_activity_bar);
		if (bar != null) {
			bar.setProgress(brightness);
			bar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
		}
		
		view.setOnKeyListener(new BackKeyListener(this, popupWindow));

		view.findViewById(R.id.nq09_new_exam_activity_view_12).setVisibility(
				displayAnalyze ? View.GONE : View.VISIBLE);
		view.findViewById(R.id.nq09_new_exam_activity_view_13).setVisibility(
				displayAnalyze ? View.VISIBLE : View.GONE);
				
		RadioGroup themeGroup = (RadioGroup) view.findViewById(R.id.nq09_new_exam_activity_theme_group);
		
		if (themeGroup != null) {
			// Mode 0 checks view_14 and 1 checks view_15; any other value checks view_16, as in
			// onCreate.
			if (themeMode == 0) {
				((RadioButton) view.findViewById(R.id.nq09_new_exam_activity_view_14))
						.setChecked(true);
			} else if (themeMode == 1) {
				((RadioButton) view.findViewById(R.id.nq09_new_exam_activity_view_15))
						.setChecked(true);
			} else {
				((RadioButton) view.findViewById(R.id.nq09_new_exam_activity_view_16))
						.setChecked(true);
			}
			themeGroup
					.setOnCheckedChangeListener(new ThemeChangeListener(this,
							popupWindow));
		}
		
		view.findViewById(R.id.nq09_new_exam_activity_view_11).setOnClickListener(new HidePopupClickListener(
				this, popupWindow));
		
		view.findViewById(R.id.d04_cache_public_activity_cached_view).setOnClickListener(new CancelPopupClickListener(this,
				popupWindow));
		
		CheckBox nightModeBox = (CheckBox) view
				.findViewById(R.id.nq09_new_exam_activity_night_mode_box);
		if (nightModeBox != null) {
			// Starts from the current isNightMode value; BankToggleListener receives this
			// activity.
			nightModeBox.setChecked(isNightMode);
			nightModeBox
					.setOnCheckedChangeListener(new BankToggleListener(this));
		}
		
		// Dims the activity window to half opacity while the popup is open. The dismiss listener
		// receives the popup and the card checkbox.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = 0.5f;
		this.getWindow().setAttributes(lp);
		popupWindow.setOnDismissListener(new PopupDismissListener3(this,
				popupWindow, cardCheckBox));
	}

	/**
	 * <p>描述：设置字体大小配置</p>
	 * @param indexStr 当前选中索引
	 * @param smallButton 小字号按钮
	 * @param middleButton 中字号按钮
	 * @param largeButton 大字号按钮
	 */
	void applyTextSizeMode(int indexStr, RadioButton smallButton,
			RadioButton middleButton, RadioButton largeButton) {
		// 1 picks 17/16/14/22 dp and 2 picks 18/17/15/23 dp, given as title, option, spacing and
		// padding. Any other value uses the 15/14/12/20 dp defaults that initIntentData also falls
		// back to. Only the current page is resized right away.
		if (indexStr == 1) {
			this.fontSizeOption = this.getResources().getDimension(
					R.dimen.dp17);
			this.fontSizeScale = this.getResources().getDimension(
					R.dimen.dp16);
			this.lineSpacing = this.getResources().getDimension(
					R.dimen.dp14);
			this.paddingScale = this.getResources().getDimension(
					R.dimen.dp22);
		} else if (indexStr == 2) {
			this.fontSizeOption = this.getResources().getDimension(
					R.dimen.dp18);
			this.fontSizeScale = this.getResources().getDimension(
					R.dimen.dp17);
			this.lineSpacing = this.getResources().getDimension(
					R.dimen.dp15);
			this.paddingScale = this.getResources().getDimension(
					R.dimen.dp23);
		} else {
			this.fontSizeOption = this.getResources().getDimension(
					R.dimen.dp15);
			this.fontSizeScale = this.getResources().getDimension(
					R.dimen.dp14);
			this.lineSpacing = this.getResources().getDimension(
					R.dimen.dp12);
			this.paddingScale = this.getResources().getDimension(
					R.dimen.dp20);
		}
		this.applyFontSizeRadios(smallButton, middleButton, largeButton);
		applyTextSizes(this.fontSizeOption, this.fontSizeScale,
				this.lineSpacing);
	}
	
	/**
	 * <p>描述：重新初始化并刷新界面</p>
	 */
	final void initLayoutStateAndRefresh() {
		// The old checkboxes belong to views that setContentView discards, so their lists are
		// cleared before the layout is inflated again.
		if (checkBoxMap != null) {
			checkBoxMap.clear();
		}
		this.setContentView(R.layout.nq09_new_exam_activity);
		// With wrongCount at 0, no page loads are chained from this rebuild.
		this.wrongCount = 0;
		
		this.initViews();
		
		// In night mode during analysis the pages come from pendingBeans; otherwise from
		// currentBeans. An empty source shows the error page.
		int listSize = (this.isNightMode && this.displayAnalyze) ? 
				(pendingBeans != null && pendingBeans.size() > 0 ? 
						pendingBeans.size() : 0) : (currentBeans != null && currentBeans.size() > 0 ?
								currentBeans.size() : 0);
		
		if (listSize == 0) {// 列表为空,显示错误页
			showEmptyView();
		} else {
			if (this.isNightMode && this.displayAnalyze) {
				pagerHelper.resetPages(pendingBeans.size());
			} else {
				pagerHelper.resetPages(currentBeans.size());
			}
			
			// Returns to the saved page only when it lies within the pages just loaded.
			if (this.pagerHelper != null && correctCount < this.pagerHelper.getPageCount()) {
				this.pagerHelper.selectPage(correctCount);
			}
			
			if (this.displayAnalyze) {
				this.updateBottomBar(true);
			}
		}
	}
	
	private void showEmptyView(){
		// Shows the 404 picture with the retry flag set, and hands the bottom view to
		// emptyViewListener.
		this.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), getString(R.string.common_error_4), null, true);
		findViewById(R.id.comment_view_holder_bottom_divider).setOnClickListener(emptyViewListener());
	}
	
	/**
	 * <p>描述：更新字体大小</p>
	 * @param titleSize 题目大小
	 * @param questionSize 选项大小
	 * @param itemSize 解析大小
	 */
	private void applyTextSizes(float titleSize, float questionSize,
			float itemSize) {
		// Resizes only titleView and the page returned by getCurrentView. Other pages pick up the
		// new sizes when buildQuestionView runs for them, since it reads the same fields.
		float density = DisplayUtil.getDensity(this.hostActivity);
		int strReduce = (int) (titleSize / density);
		int itemReduce = (int) (questionSize / density);
		int mLinespace = (int) (itemSize / density);
		int mPadding = (int) (this.paddingScale / density);
		
		TextView titleView = (TextView) findViewById(R.id.nq09_new_exam_activity_title_view);
		if (titleView != null) {
			titleView.setTextSize(strReduce);
		}
		
		View childView = this.pagerHelper != null ? this.pagerHelper.getCurrentView() : null;
		
		TextView contentView = childView != null ? (TextView) childView
				.findViewById(R.id.nq09_new_exam_activity_origin_title) : null;
		if (contentView != null) {
			contentView.setTextSize(strReduce);
		}
		
		LinearLayout answerView = childView != null ? (LinearLayout) childView
				.findViewById(R.id.nq09_new_exam_activity_answer_view) : null;
		if (answerView != null && answerView.getChildCount() > 0) {
			this.applyOptionTextSizes(answerView, itemReduce);
		}
		
		LinearLayout numberView = childView != null ? (LinearLayout) childView
				.findViewById(R.id.nq09_new_exam_activity_z_image_layout) : null;
		if (numberView != null && numberView.getChildCount() > 0) {
			this.applyOptionTextSizes(numberView, itemReduce);
		}
		
		RelativeLayout detailLayout = childView != null ? (RelativeLayout) childView
				.findViewById(R.id.nq09_new_exam_activity_video_layout) : null;
		if (detailLayout != null) {
			this.applyDetailTextSizes(detailLayout, mLinespace, mPadding);
		}
	}

	/**
	 * <p>描述：更新选项大小</p>
	 * @param optionView 选项布局
	 */
	private void applyOptionTextSizes(ViewGroup optionView, int textSize) {
		// Applies one size to each kind of label an option row can hold and skips the kinds that
		// are absent, so rows from any builder can be passed in.
		int childCount = optionView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View layoutView = optionView.getChildAt(i);

			TextView contentView = (TextView) layoutView
					.findViewById(R.id.nq09_new_exam_activity_content_view);// 设置文字
			if (contentView != null) {
				contentView.setTextSize(textSize);
			}

			CheckBox zmButton = (CheckBox) layoutView
					.findViewById(R.id.nq09_new_exam_activity_zm_button_3);
			if (zmButton != null) {
				zmButton.setTextSize(textSize);
			}

			TextView rightButton = (TextView) layoutView
					.findViewById(R.id.nq09_new_exam_activity_right_button_2);
			if (rightButton != null) {
				rightButton.setTextSize(textSize);
			}

			TextView wrongButton = (TextView) layoutView
					.findViewById(R.id.nq09_new_exam_activity_wrong_button_2);
			if (wrongButton != null) {
				wrongButton.setTextSize(textSize);
			}

			Button aButton = (Button) layoutView
					.findViewById(R.id.nq09_new_exam_activity_a_button);
			if (aButton != null) {
				aButton.setTextSize(textSize);
			}

			TextView abcdButton = (TextView) layoutView
					.findViewById(R.id.nq09_new_exam_activity_label_view);
			if (abcdButton != null) {
				abcdButton.setTextSize(textSize);
			}
		}
	}
	
	/**
	 * <p>描述：更新解析区域字体大小</p>
	 * @param clView
	 */
	private void applyDetailTextSizes(ViewGroup clView, int textSize,
			int textPadding) {
		// Most labels take textSize, which comes from the line-spacing setting. The two bottom
		// answer rows take textPadding, the padding setting.
		TextView strView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_answer_text);
		if (strView != null) {
			strView.setTextSize(textSize);
		}
		TextView wurongButton = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_top_answer_view);
		if (wurongButton != null) {
			wurongButton.setTextSize(textSize);
		}
		TextView Zhanwei = (TextView) clView.findViewById(R.id.nq09_new_exam_activity_zhanwei);
		if (Zhanwei != null) {
			Zhanwei.setTextSize(textSize);
		}
		TextView correctView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_top_user_answer);
		if (correctView != null) {
			correctView.setTextSize(textSize);
		}
		TextView wimgView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_wimg_view);
		if (wimgView != null) {
			wimgView.setTextSize(textSize);
		}
		TextView dddView = (TextView) clView.findViewById(R.id.nq09_new_exam_activity_ddd_view);
		if (dddView != null) {
			dddView.setTextSize(textSize);
		}
		TextView imgView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_school_mate_answer_view);
		if (imgView != null) {
			imgView.setTextSize(textSize);
		}
		TextView correctContent = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_correct_content);
		if (correctContent != null) {
			correctContent.setTextSize(textSize);
		}
		TextView coAnswerView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_correct_view);
		if (coAnswerView != null) {
			coAnswerView.setTextSize(textSize);
		}
		Button testButton = (Button) clView
				.findViewById(R.id.nq09_new_exam_activity_test_button);
		if (testButton != null) {
			testButton.setTextSize(textSize);
		}
		TextView reportView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_bottom_answer_view);
		if (reportView != null) {
			reportView.setTextSize(textPadding);
		}
		TextView simaView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_bottom_user_answer);
		if (simaView != null) {
			simaView.setTextSize(textPadding);
		}
		TextView beZhuView = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_be_zhu_view);
		if (beZhuView != null) {
			beZhuView.setTextSize(textSize);
		}
		TextView csButton = (TextView) clView
				.findViewById(R.id.nq09_new_exam_activity_cs_button);
		if (csButton != null) {
			csButton.setTextSize(textSize);
		}
	}
	
	/**
	 * <p>描述：结束当前模拟考</p>
	 */
	final void onFinishClicked() {
		// isSubmitted is set first. When pendingBeans is empty, collectWrongAnswers refills it
		// from currentBeans before the commit.
		isSubmitted = true;
		
		if (pendingBeans != null && pendingBeans.size() == 0) {
			this.collectWrongAnswers();
		}
		
		this.tryCommitExam();
	}

	final void commitAnswers() {
		// The current page's unsaved multi or custom-code answer comes first and is saved with a
		// switch. Otherwise a non-empty buffer is flushed and submitted outside local mode. With
		// nothing to send, only the time is saved.
		if (this.hasPendingAnswers()) {
			this.submitPageAnswer(this.currentPosition, true);
		} else if (this.pendingAnswers.size() > 0 && !this.isOfflineMode) {
			savedAnswers.putAll(pendingAnswers);
			pendingAnswers.clear();
			submitCachedAnswers(true);
		} else {
			this.saveExamTime(false);
		}
	}
	
	private void collectWrongAnswers() {
		if (currentBeans == null || currentBeans.size() == 0) {
			return;
		}
		
		if (pendingBeans == null) {
			pendingBeans = new ArrayList<ExamDtoListBean>();
		}
		
		// Adds the questions whose user answer equals the nooption text and differs from the
		// correct answer.
		for (ExamDtoListBean question : this.currentBeans) {
			if (question.getUserAnswer() != null
					&& question.getUserAnswer()
							.equals(getString(R.string.nooption))
					&& !question.getAnswer().equals(
							question.getUserAnswer())) {
				pendingBeans.add(question);
			}
		}
	}
	
	/**
	 * <p>描述：加载本地题库</p>
	 */
	void loadLocalPaper() {
		// Both loaders run through HttpRequest under request code typeOne; the callback receives
		// this activity.
		new HttpRequest().execute(typeOne, new QuestionLoadCallback2(this));
	}
	
	/**
	 * <p>描述：网络加载题库</p>
	 */
	void loadRemotePaper() {
		new HttpRequest().execute(typeOne, new ExamLoadCallback(this));
	}

	/**
	 * <p>描述：缓存已作答题目的答案对比</p>
	 */
	void cacheAnswerJudgements(List<ExamDtoListBean> examList) {
		// Uses the same JSON shape as saveChoiceAnswer. Unanswered beans are skipped, so any entry
		// they already have stays unchanged.
		for (ExamDtoListBean bean : examList) {
			String rightOrWrong = bean.getAnswer();
			String answer = bean.getUserAnswer();
			String scoreStr = "{\"answer\":\"" + rightOrWrong + "\",\"userAnswer\":\"" + answer + "\"}";
			
			if (this.answerJudgeMap != null &&
					AnswerUtils.isAnswered(hostActivity, answer)) {
				this.answerJudgeMap.put(bean.getExamId(), scoreStr);
			}
		}
	}
	
	/**
	 * <p>描述：计算模拟考训练时间并提交</p>
	 * @param isTimeEnd
	 */
	void saveExamTime(boolean isTimeEnd) {
		endTimeMillis = System.currentTimeMillis();
		
		// Seconds used are (total - remaining) / 1000; for example, 7,200,000 total with 5,400,000
		// left gives 1800. A timeout sends them on a PrefetchThread, and other cases use an
		// HttpRequest with timeSubmitCallback.
		int seconds = (int) ((totalMillis - remainingMillis) / 1000);// 转为秒
		
		if (isTimeEnd) {
			new PrefetchThread(this, seconds).start();
		} else {
			new HttpRequest().execute(typeOne, timeSubmitCallback(seconds));
		}
	}
	
	/**
	 * <p>描述：跳转带结果的考试列表</p>
	 */
	@SuppressWarnings("rawtypes")
	final void gotoResultPage() {
		// The list handed on becomes pendingBeans in night mode when it is non-empty, and
		// otherwise every question in currentBeans.
		if (isNightMode && pendingBeans.size() > 0
				&& examDtoList != null) { // 背错题
			examDtoList.clear();
			examDtoList.addAll(this.pendingBeans);
		} else if (this.examDtoList != null && currentBeans != null) { // 顺序答题时的题目
			examDtoList.clear();
			examDtoList.addAll(currentBeans);
		}
		
		// An empty pendingBeans is filled from currentBeans by AnswerUtils.collectUnansweredItems
		// before the result screen opens.
		if (this.pendingBeans != null && pendingBeans.size() == 0 && 
				this.currentBeans != null) {
			
			pendingBeans = AnswerUtils.collectUnansweredItems(hostActivity, this.currentBeans, 
					this.pendingBeans);
		}

		if (pageCache != null) {
			pageCache.dismiss();
		}

		// Local mode saves the paper and its sync flag without finishing. Online, an unsaved
		// answer on the current page is saved without a switch.
		if (isOfflineMode && !this.displayAnalyze && currentQuestion != null) {
			this.saveCacheAndSync(false);
		} else if (this.hasPendingAnswers()) {
			this.submitPageAnswer(this.currentPosition, false);
		}
		
		// The timer is stopped before the result page opens. This prevents a late tick from
		// reaching the finished exam.
		this.stopTimer();
		
		// Battle history is sent as list type 6; everything else sends examType.
		int listType = isBattleHistory? 6 : this.examType;
		
		openExamResult(this.hostActivity, isExamScreen(), listType, this.totalCount,
				this.isOfflineMode, "", this.typeId, 
				this.isRedo, this.errorType, this.classId,
				this.examLogId, remainingMillis, this.examTimeMinutes,
				elapsedMillis, paperDetail, this.typeValue, this.totalMillis,
				this.battleRound, this.roundCount, (List) this
						.getIntent().getSerializableExtra("rulesList"),
				this.isBattleHistory);
	}

	/**
	 * <p>描述：离线缓存并同步</p>
	 */
	final void saveCacheAndSync(boolean finishActivity) {
		// A JSONException skips only the question save; the sync flag is set either way, and
		// finishing follows when asked.
		try {
			OfflineCacheStore store = new OfflineCacheStore();
			store.saveQuestion(hostActivity, objectId, md5, new JSONObject(new NQuestionDetailEntity()
					.getJsonStr(currentQuestion)));
		} catch (JSONException e) {
		}
		
		new OfflineCacheStore().savePaperSyncFlag(this.hostActivity, objectId, true);
		
		if (finishActivity) {
			this.submitAndFinish();
		}
	}
	
	final void startTimer() {
		// A running task is cancelled and both references are dropped, so each call starts one
		// fresh schedule: the first tick after 1 s, then one every 1 s.
		if (countDownTimer != null && countDownTask != null) {
			countDownTask.cancel();
			countDownTimer = null;
			countDownTask = null;
		}
		if (countDownTimer == null) {
			countDownTimer = new Timer();
		}
		if (countDownTask == null) {
			countDownTask = new CountdownTask(this);
		}
		if (countDownTimer != null && countDownTask != null) {
			countDownTimer.schedule(countDownTask, 1000, 1000);
		}
	}
	
	void updateElapsedDisplay(ViewGroup bannerView) {
		DecimalFormat df = new DecimalFormat("00");
		// Splits elapsedMillis into two-digit hour, minute and second fields; for example,
		// 3,725,000 ms gives 01, 02 and 05.
		long hoursLong = elapsedMillis / (1000 * 60 * 60);
		long minsLong = (elapsedMillis - hoursLong * 60 * 60 * 1000)
				/ (1000 * 60);
		long secLong = (elapsedMillis - hoursLong * 60 * 60 * 1000 - minsLong
				* 60 * 1000)
				/ (1000);
		String hoursStr = df.format(hoursLong);
		String minStr = df.format(minsLong);
		String secStr = df.format(secLong);
		
		((TextView) bannerView.findViewById(R.id.nq09_new_exam_activity_hour_view))
				.setText(hoursStr);
		((TextView) bannerView.findViewById(R.id.nq09_new_exam_activity_minute_view))
				.setText(minStr);
		((TextView) bannerView.findViewById(R.id.nq09_new_exam_activity_second_view))
				.setText(secStr);
	}
	
	final String formatElapsedTime() {
		DecimalFormat df = new DecimalFormat("00");
		// Uses the same split as updateElapsedDisplay but returns one string; for example,
		// 3,725,000 ms gives "01:02:05".
		long hoursLong = elapsedMillis / (1000 * 60 * 60);
		long minsLong = (elapsedMillis - hoursLong * 60 * 60 * 1000)
				/ (1000 * 60);
		long secLong = (elapsedMillis - hoursLong * 60 * 60 * 1000 - minsLong
				* 60 * 1000)
				/ (1000);
		String hoursStr = df.format(hoursLong);
		String minStr = df.format(minsLong);
		String secStr = df.format(secLong);
		return hoursStr + ":" + minStr + ":" + secStr;
	}

	/**
	 * <p>描述：停止计时器</p>
	 */
	final void stopTimer() {
		// A second call does nothing, since both fields are null after the first.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		
		if (countDownTask != null) {
			countDownTask.cancel();
			countDownTask = null;
		}
	}
	
	/**
	 * <p>描述：计时</p>
	 */
	void tickCountdown(ViewGroup bannerView) {
		// Each call takes exactly 1000 ms off. The time-up dialog fires only when the value lands
		// on 0, which a whole-minute start reaches; for example, 120 minutes starts at 7,200,000
		// and reaches 0 after 7,200 calls.
		this.remainingMillis -= 1000;
		
		if (this.remainingMillis == 0) { // 计时结束
			this.stopTimer();
			DialogHelper.showOneButton(this.hostActivity,
					getString(R.string.common_dialog_title),
					getString(R.string.nq09_new_exam_activity_dialog_message_2),
					getString(R.string.nq09_new_exam_activity_dialog_button_2),
					new ResumeClickListener(
							this));
		}
		
		DecimalFormat df = new DecimalFormat("00");
		long hoursLong = this.remainingMillis / (1000 * 60 * 60);
		long minsLong = (this.remainingMillis - hoursLong * 60 * 60 * 1000)
				/ (1000 * 60);
		long secLong = (remainingMillis - hoursLong * 60 * 60 * 1000 - minsLong
				* 60 * 1000)
				/ (1000);
		String hoursStr = df.format(hoursLong);
		String minStr = df.format(minsLong);
		String secStr = df.format(secLong);
		
		TextView hourView = (TextView) bannerView.findViewById(R.id.nq09_new_exam_activity_hour_view);
		if (hourView != null) {
			hourView.setText(hoursStr);
		}
		TextView minuteView = (TextView) bannerView.findViewById(R.id.nq09_new_exam_activity_minute_view);
		if (minuteView != null) {
			minuteView.setText(minStr);
		}
		TextView secondView = (TextView) bannerView.findViewById(R.id.nq09_new_exam_activity_second_view);
		if (secondView != null) {
			secondView.setText(secStr);
		}
		// Whole minutes left, truncated; for example, 5,999,000 ms gives 99.
		this.remainingMinutes = (int) (remainingMillis / (1000 * 60));
	}
	
	void submitFavorite(String examId, int type) {
		// type and examId go to FavoriteCallback under request code typeOne.
		new HttpRequest().execute(typeOne, new FavoriteCallback(this, type, examId));
	}
	
	@SuppressLint("HandlerLeak")
	private void showHtmlText(final TextView textView, final String htmlText) {
		// Null text is ignored. Otherwise the rendering goes to a new HtmlTextHandler2 through
		// message 1, so it runs on a later pass of that handler's queue.
		if (htmlText != null) {
			textHandler = new HtmlTextHandler2(this, htmlText,
					textView);
			textHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * <p>描述：添加视频解析</p>
	 * @param childView
	 * @param parseInfo
	 * @param questionImgStr
	 */
	void updateVideoCover(View childView, final String parseInfo,
			String questionImgStr) {
		RelativeLayout videoImageLayout = (RelativeLayout) childView
				.findViewById(R.id.nq09_new_exam_activity_video_image_layout);
		TextView parseLabelView = null;
		if (childView != null) {
			parseLabelView = (TextView) childView.findViewById(R.id.nq09_new_exam_activity_parse_label_view);
		}
		// A video id that is null, empty or the literal string "null" hides both the video row and
		// its label.
		if (videoImageLayout != null && parseInfo != null
				&& parseInfo.length() > 0 && !parseInfo.equals("null")) {
			videoImageLayout.setVisibility(View.VISIBLE);
			parseLabelView.setVisibility(View.VISIBLE);
			
			ImageView mImageView = (ImageView) childView.findViewById(R.id.nq09_new_exam_activity_m_image_view);// 图片
			if (mImageView != null) {
				ImageCompressor helper = new ImageCompressor();
				// The cover URL is passed through ImageCompressor before loading, and
				// video_analyze_selector is given as the default picture.
				String tempSave = helper.getCompressedUrl(questionImgStr);
				ImageLoader.displayImage(tempSave, mImageView,
						Integer.valueOf(R.drawable.video_analyze_selector));
			}
			videoImageLayout.setOnClickListener(new VideoClickListener(this, parseInfo));
		} else {
			videoImageLayout.setVisibility(View.GONE);
			parseLabelView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * <p>描述：添加自定义代码选择项</p>
	 * @param childView
	 */
	private void addExamBlankAnswer(LinearLayout childView) {
		View flView = View.inflate(this.hostActivity,
				R.layout.nq09_new_exam_activity_fl_2, null);
				
		RadioGroup rightGroup = (RadioGroup) flView
				.findViewById(R.id.nq09_new_exam_activity_right_group);
		// Each radio group gets its own listener, and both receive this activity.
		rightGroup.setOnCheckedChangeListener(new OptionGroupListener(this));
		
		RadioGroup wrongGroup = (RadioGroup) flView
				.findViewById(R.id.nq09_new_exam_activity_wrong_group);
		wrongGroup
				.setOnCheckedChangeListener(new SecondOptionGroupListener(this));
		
		childView.addView(flView);
	}
	
	/**
	 * <p>描述：添加单选编号按钮</p>
	 * @param childView
	 * @param childView2
	 * @param examPackNum
	 * @param zmImageStr
	 * @param realAnser
	 * @param examType
	 * @param scoreStr
	 */
	@SuppressLint("NewApi")
	private void addNumberedButtons(LinearLayout childView, View childView2,
			int examPackNum, String zmImageStr, String realAnser, int examType,
			String scoreStr, int position) {
		LinearLayout containerLayout = new LinearLayout(this.hostActivity);
		int horizontalSpacing = (int) this.getResources().getDimension(
				R.dimen.dp12);
		// Each button is a quarter of the screen width, less dp12 of margin on both sides; for
		// example, 1080 px with a 36 px margin gives (1080-72)/4 = 252 px.
		int screenWidth = this.getWindowManager().getDefaultDisplay()
				.getWidth() - horizontalSpacing * 2;
		int buttonWidth = screenWidth / 4;
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				buttonWidth,
				(int) getResources().getDimension(R.dimen.dp58));
				
		childView.removeAllViews();
		
		Map<String, Button> bMap = new HashMap<String, Button>();
		for (int i = 0; i < examPackNum; i++) {
			// Labels are read by index without a cap, so examPackNum must not exceed the number of
			// letter labels.
			String zmStr = stringArrayRes[i];
			View flView = View.inflate(this.hostActivity,
					R.layout.nq09_new_exam_activity_fl, null);
			Button zmButton = (Button) flView
					.findViewById(R.id.nq09_new_exam_activity_a_button);
			if (zmButton != null) {
				zmButton.setText(zmStr);
				zmButton.setTag(scoreStr);
				// zmImageStr is the correct answer and realAnser the user's answer. The chosen
				// letter gets themeAttrO, or themeAttrP when wrong in analysis. The correct
				// letter, when not chosen, gets themeAttrQ in analysis. Others get themeAttrR.
				if (realAnser != null && realAnser.equals(zmStr)) {
					zmButton.setTextColor(themeAttrN.data);
					if (!zmStr.equals(zmImageStr)
							&& displayAnalyze) {
						zmButton.setBackgroundResource(themeAttrP.resourceId);
					} else {
						zmButton.setBackgroundResource(themeAttrO.resourceId);
					}
				} else if (displayAnalyze && zmStr.equals(zmImageStr)
						&& !zmImageStr.equals(realAnser)) {
					zmButton.setTextColor(themeAttrN.data);
					zmButton.setBackgroundResource(themeAttrQ.resourceId);
				} else {
					zmButton.setTextColor(themeAttrS.data);
					zmButton.setBackgroundResource(themeAttrR.resourceId);
				}
				
				View.OnClickListener factorListener = subChoiceListener(scoreStr, zmImageStr, childView2);// 刷新单选的答案
				zmButton.setOnClickListener(factorListener);
				bMap.put(zmStr, zmButton);
			}
			flView.setLayoutParams(layoutParams);
			containerLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			// Buttons fill rows of four. A full row is added to the layout and a new one started,
			// and the last row is added after the final button; for example, six buttons give rows
			// of 4 and 2.
			if (containerLayout.getChildCount() < 4) {
				containerLayout.addView(flView);
			} else if (containerLayout.getChildCount() == 4) {
				childView.addView(containerLayout);
				containerLayout = new LinearLayout(this.hostActivity);
				containerLayout.addView(flView);
			}
			if (i == examPackNum - 1) {
				childView.addView(containerLayout);
			}
		}
		
		if (buttonMap.containsKey(scoreStr)) {
			buttonMap.remove(scoreStr);
		}
		// Replaces any earlier letter-to-button map for this question, so refreshOptionStyles sees
		// only the buttons built last.
		buttonMap.put(scoreStr, bMap);
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void addCheckBoxGrid(LinearLayout childView, int examPackNum,
			String realAnser, String zmImageStr, final String scoreStr) {
		LinearLayout containerLayout = new LinearLayout(this.hostActivity);
		int horizontalSpacing = (int) this.getResources().getDimension(
				R.dimen.dp12);
		int screenWidth = this.getWindowManager().getDefaultDisplay()
				.getWidth() - horizontalSpacing * 2;
		// Checkboxes are a fifth of the usable width each and are packed in rows of five, using
		// the same row logic as the single-choice grid.
		int buttonWidth = screenWidth / 5;
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				buttonWidth,
				(int) getResources().getDimension(R.dimen.dp58));
				
		for (int i = 0; i < examPackNum; i++) {
			String zmStr = stringArrayRes[i];
			View flView = View.inflate(this.hostActivity,
					R.layout.nq09_new_exam_activity_fl_7, null);
			CheckBox zmButton = (CheckBox) flView
					.findViewById(R.id.nq09_new_exam_activity_zm_button_3);
			if (zmButton != null) {
				zmButton.setText(zmStr);
				zmButton.setTag(scoreStr);
				this.styleCheckBox(zmButton, realAnser, zmImageStr, zmStr);
				
				if (checkBoxMap.containsKey(scoreStr)) {
					checkBoxMap.get(scoreStr).add(zmButton);
				} else {
					List<CheckBox> boxList = new ArrayList<CheckBox>();
					boxList.add(zmButton);
					checkBoxMap.put(scoreStr, boxList);
				}
				
				// realAnser holds the user's answer here. Each letter it contains is added to
				// multiAnswerMap once.
				if (realAnser != null && realAnser.contains(zmStr)) {
					if (!multiAnswerMap.containsKey(scoreStr)) {
						List<String> list = new ArrayList<String>();
						list.add(zmStr);
						multiAnswerMap.put(scoreStr, list);
					} else if (!multiAnswerMap.get(scoreStr).contains(zmStr)) {
						multiAnswerMap.get(scoreStr).add(zmStr);
					}
				}
				
				bindMultiOption(zmButton, scoreStr, zmStr);
			}
			
			flView.setLayoutParams(layoutParams);
			containerLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			if (containerLayout.getChildCount() < 5) {
				containerLayout.addView(flView);
			} else if (containerLayout.getChildCount() == 5) {
				childView.addView(containerLayout);
				containerLayout = new LinearLayout(this.hostActivity);
				containerLayout.addView(flView);
			}
			if (i == examPackNum - 1) {
				childView.addView(containerLayout);
			}
			
		}
	}
	
	/**
	 * <p>描述：刷新单选按钮样式,作答后按设置延时切换</p>
	 */
	@TargetApi(16)
	public void refreshOptionStyles(String examId, String answerKey, String rightAnswer,
			String userAnswer, boolean showAnswer) {
		Iterator<Button> iterator = null;
		// Restyles every button stored for the question with the same rules as styleChoiceButton.
		// When the answer card setting is on outside analysis, it then posts "user_right" after
		// 500 ms; for example, user B with right answer C sends "B_C". A question with no stored
		// buttons gives count 0 and size 0, which also meets that test.
		Map<String, Button> bMap = buttonMap.containsKey(examId) ? buttonMap.get(examId) : null;
		if (bMap != null) {
			iterator = bMap.values().iterator();
		}
		int count = 0;
		while (iterator != null && iterator.hasNext()) {
			Button optionButton = iterator.next();
			String optionText = optionButton.getText().toString();
			if (optionButton != null) {
				if (optionText.equals(userAnswer)) {
					optionButton.setTextColor(themeAttrN.data);
					if (!userAnswer.equals(rightAnswer) && displayAnalyze) {
						optionButton.setBackgroundResource(themeAttrP.resourceId);
					} else {
						optionButton.setBackgroundResource(themeAttrO.resourceId);
					}
				} else if (optionText.equals(rightAnswer) && displayAnalyze) {
					optionButton.setTextColor(themeAttrN.data);
					if (!rightAnswer.equals(userAnswer)) {
						optionButton.setBackgroundResource(themeAttrQ.resourceId);
					} else {
						optionButton.setBackgroundResource(themeAttrO.resourceId);
					}
				} else {
					optionButton.setTextColor(themeAttrS.data);
					optionButton.setBackgroundResource(themeAttrR.resourceId);
				}
			}
			count++;
		}
		int size = bMap != null ? bMap.size() : 0;
		if (showAnswerCard && !displayAnalyze && count == size) {
			Message message = Message.obtain(answerHandler);
			message.what = 1;
			message.obj = userAnswer + "_" + rightAnswer;
			answerHandler.sendMessageDelayed(message, 500L);
		}
	}
	
	/**
	 * <p>描述：按答案刷新多选框样式</p>
	 */
	@TargetApi(16)
	private void markChecksByAnswer(String examId, String userAnswer, String rightAnswer) {
		// Questions with no stored checkboxes are left alone. Each box is compared using its own
		// letter text.
		if (checkBoxMap.containsKey(examId)) {
			for (CheckBox box : checkBoxMap.get(examId)) {
				this.styleCheckBox(box, userAnswer, rightAnswer,
						box.getText() != null ? box.getText().toString() : "");
			}
		}
	}
	
	/**
	 * <p>描述：更新试题的用户答案和对错状态</p>
	 */
	void updateUserAnswer(String answer, String examId) {
		// Searches pendingBeans while isNightMode is set, otherwise currentBeans, and stops at the
		// first bean with this id. An answered value sets the flag to 1 or 0; an unanswered one
		// clears the answer and sets -1.
		int allSize = currentBeans != null && currentBeans.size() > 0 ? currentBeans.size() : 0;
		int size = isNightMode ? (pendingBeans != null && pendingBeans.size() > 0 ? pendingBeans.size() : 0)
				: allSize;
		for (int i = 0; i < size; i++) {
			ExamDtoListBean bean = isNightMode ? pendingBeans.get(i) : currentBeans.get(i);
			if (!bean.getExamId().equals(examId)) {
				continue;
			}
			String rightAnswer = bean.getAnswer();
			boolean isRight = AnswerUtils.isSameAnswer(hostActivity, rightAnswer, answer);
			boolean hasAnswer = AnswerUtils.isAnswered(hostActivity, answer);
			if (hasAnswer) {
				bean.setUserAnswer(answer);
				if (isRight) {
					bean.setRightOrWrong(1);
				} else {
					bean.setRightOrWrong(0);
				}
			} else {
				bean.setUserAnswer("");
				bean.setRightOrWrong(-1);
			}
			// A wrong or unanswered bean is added to pendingBeans once, and a correct answered
			// bean is removed from it.
			if (!isRight && !pendingBeans.contains(bean)) {
				pendingBeans.add(bean);
			} else if (hasAnswer && isRight && pendingBeans.contains(bean)) {
				pendingBeans.remove(bean);
			}
			break;
		}
	}
	
	@SuppressLint("NewApi")
	void updateFavoriteButton(String examId, RelativeLayout parseLayout) {
		Drawable drawable = getResources().getDrawable(R.drawable.icon_answer);
		String text = getString(R.string.nq09_new_exam_activity_dialog_button_2);
		// The practice's button (NQ04) is only its favourite button.
		boolean parseShown = !isExamScreen() || parseLayout != null && parseLayout.getVisibility() == View.VISIBLE;
		if (parseShown && favoriteIds.contains(examId)) {
			text = getString(R.string.cancel_favorite);
			drawable = getResources().getDrawable(R.drawable.icon_collection_down);
		} else if (parseShown && !favoriteIds.contains(examId) || displayAnalyze) {
			text = getString(R.string.add_favorite);
			drawable = getResources().getDrawable(R.drawable.icon_collection);
		}
		favoriteLabel.setText(text);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		favoriteLabel.setCompoundDrawables(null, drawable, null, null);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and super.onActivityResult is called only for them.
		if (resultCode == RESULT_OK) {
			if (requestCode == requestCode) {
				List<ExamDtoListBean> wrongList = (List<ExamDtoListBean>) data
						.getSerializableExtra("didWrongList");
						
				// A non-empty "didWrongList" restarts the exam on those questions with their
				// answers cleared, and resets elapsed time and the submitted flag.
				boolean didWrong = wrongList != null && wrongList.size() > 0 ? true
						: false;
						
				this.displayAnalyze = data.getBooleanExtra("isDisplayAnalyze", false);
				this.updateBottomBar(this.displayAnalyze);
				
				if (didWrong) { // 跳转练习
					lastPosition = 0;
					this.elapsedMillis = 0;
					this.isSubmitted = false;
					this.resetExamList(this.copyWithoutAnswers(wrongList));
				} else {// 在当前页面直接回退
					int pageCount = pagerHelper != null ? pagerHelper.getPageCount() : 0;
					// A returned position within the loaded pages is selected directly. A position
					// beyond them sets correctCount and works out how many more pages to fetch.
					int decide = data.getIntExtra("position", -1);
					if (decide > -1) {
						if (decide < pageCount) {
							pagerHelper.selectPage(decide);
						} else if (decide >= pageCount) {
							// Pages per load are pageCount / retryCount. For example, position 45
							// with 40 pages from 2 loads gives 45 / 20 + 1 = 3, which starts the
							// chained loads in onExamListLoaded.
							if (this.retryCount > 0 && pageCount
									/ this.retryCount > 0) {
								wrongCount = decide
										/ (pageCount / this.retryCount) + 1;
							}
							this.correctCount = decide;
							InputValidator validator = new InputValidator();
							boolean isOnline = validator.isNetworkAvailable(hostActivity);// 是否连接网络
							if (isOnline && wrongCount > 1) {// 至少大于1
								this.loadRemotePaper();
							}
						}
					} else {
						// With no position, analysis mode just goes back to the first page.
						if (this.displayAnalyze && pagerHelper != null) {
							pagerHelper.selectPage(0);
							return;
						}
						this.isRedo = data.getBooleanExtra("isRedo", false);
						this.isPaused = data.getBooleanExtra("vipRedo", false);
						// A redo resets the page counters and leaves analysis mode. Local mode
						// rebuilds from an answer-cleared copy of battleWrongList (in night mode,
						// when it is non-empty) or of currentBeans. Online mode clears the data
						// and reloads the paper under the returned md5. Offline in network mode,
						// nothing reloads.
						if (isRedo) {
							lastPosition = 0;
							correctCount = 0;
							wrongCount = 0;
							this.retryCount = 0;
							displayAnalyze = false;
							this.isSubmitting = false;
							if (isOfflineMode) {// 本地背题
								List<ExamDtoListBean> sealBean = (isNightMode && 
										this.battleWrongList != null
										&& this.battleWrongList.size() > 0) ? this
										.copyWithoutAnswers(this.battleWrongList)
										: this.copyWithoutAnswers(currentBeans);
								this.isNightMode = false;
								if (sealBean != null) {
									this.resetExamList(sealBean);
								}
								return;
							}
							InputValidator validator = new InputValidator();
							boolean isOnline = validator.isNetworkAvailable(hostActivity);// 是否连接网络
							if (isOnline) {
								this.clearData(false);
								initViewPager();
								md5 = data.getStringExtra("md5");
								this.loadRemotePaper();
								// Battle modes reset elapsed time and the submitted flag. Other
								// papers refill the countdown to the full length and restart it.
								if (this.examType == 
										ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE
										|| this.isBattleHistory) {// 闯关模式
									this.isNightMode = false;
									this.elapsedMillis = 0;
									this.isSubmitted = false;
								} else {// 普通模拟考计时
									this.isNightMode = false;
									this.totalMillis = this.remainingMillis = this.examTimeMinutes * 60
											* 1000;
									startTimer();// 计时器计时
								}
							}
						}
					}
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * <p>描述：去除已作答</p>
	 * @param wrongList
	 * @return
	 */
	private List<ExamDtoListBean> copyWithoutAnswers(
			List<ExamDtoListBean> wrongList) {
		// Returns null for null or empty input. The same bean objects are reused and their user
		// answers blanked in place, so the beans in the source list change too.
		if (wrongList == null || wrongList.size() == 0) {
			return null;
		}
		
		List<ExamDtoListBean> copy = new ArrayList<ExamDtoListBean>();
		int size = wrongList != null && wrongList.size() > 0 ? wrongList.size()
				: 0;
		for (int i = 0; i < size; i++) {
			ExamDtoListBean bean = wrongList.get(i);
			String answer = bean.getUserAnswer();
			if (AnswerUtils.isAnswered(hostActivity, answer)) {
				bean.setUserAnswer("");
			}
			copy.add(bean);
		}
		return copy;
	}
	
	/**
	 * <p>描述：重做练习</p>
	 * @param wrongList
	 */
	private void resetExamList(List<ExamDtoListBean> wrongList) {
		// wrongList must be non-null; both callers check this. totalCount becomes its size and the
		// pager is rebuilt around it.
		correctCount = 0;
		this.retryCount = 1;
		this.totalCount = wrongList.size();
		this.clearData(false);
		initViewPager();
		this.currentBeans.addAll(wrongList);
		pagerHelper.resetPages(currentBeans.size());
		// Battle modes run timerRunnable once. Other papers refill the countdown to the full exam
		// length and restart it.
		if (this.examType == 
				ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE
				|| this.isBattleHistory) {// 闯关模式
			this.timerRunnable.run();
		} else {// 普通训练计时
			this.totalMillis = this.remainingMillis = this.examTimeMinutes
					* 60 * 1000;
			startTimer();// 计时器计时
		}
	}
	
	/**
	 * <p>描述：更新底部栏目布局</p>
	 * @param isTrue
	 */
	private void updateBottomBar(boolean isTrue) {
		// true shows the analysis bar and hides the timer digits, and false does the reverse. The
		// note button's parent shows only on practice paper types in analysis mode.
		findViewById(R.id.nq09_new_exam_activity_view_17).setVisibility(
				isTrue ? View.VISIBLE : View.GONE);// 刷新底部布局
		findViewById(R.id.nq09_new_exam_activity_hour_view).setVisibility(
				isTrue ? View.GONE : View.VISIBLE);// 刷新计时器显示
		findViewById(R.id.nq09_new_exam_activity_minute_view).setVisibility(
				isTrue ? View.GONE : View.VISIBLE);// 刷新计时器显示
		findViewById(R.id.nq09_new_exam_activity_second_view).setVisibility(
				isTrue ? View.GONE : View.VISIBLE);// 刷新计时器显示
		if (this.noteButton != null) {
			((View) this.noteButton.getParent())
					.setVisibility(AnswerUtils.isPracticeExamType(
							hostActivity, this.examType)
							&& this.displayAnalyze ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * <p>描述：加载语音</p>
	 * @param infoString
	 * @param talkTitleString
	 */
	@SuppressLint("HandlerLeak")
	final void loadAudio(String infoString, String talkTitleString) {
		// talkTitleString is the key for the downloaded-audio lookup. A local download wins and
		// sets isAudioLocal; otherwise the mp3 URL is taken from the text, the embed form first
		// and then the tag form.
		AudioDownload advertisement = AudioDownloadDb.getInstance(
				this.hostActivity).queryByExamId(talkTitleString);
		if (infoString.length() > 0) {
			String mediaUrl = TextDateUtil.extractEmbedMp3(infoString);
			mediaUrl = mediaUrl != null && !mediaUrl.equals("") ? mediaUrl
					: TextDateUtil.extractMp3Tag(infoString);
			this.audioUrl = advertisement != null ? advertisement
					.getDownlocalUrl() : null;
			isAudioLocal = true;
			if (this.audioUrl == null) {
				this.audioUrl = mediaUrl;
				isAudioLocal = false;
			}
			// With audio, the control bar is shown and the material area made invisible. If a
			// different URL is already playing, the player is stopped. Without audio, the text is
			// shown as material and playback is paused.
			if (this.audioUrl != null
					&& this.audioUrl.length() > 0) {
				//有听力显示播放控制按钮	
				this.audioControlBar.setVisibility(View.VISIBLE);
				this.materialLayout.setVisibility(View.INVISIBLE);
				if (!this.audioUrl.equals(playingAudioUrl)
						&& playPauseButton != null
						&& mediaPlayer != null && mediaPlayer.isPlaying()) { // 已经播放了
					isFinished = false;
					this.stopAudio();
				}
			} else {// 显示导入文本
				this.audioControlBar.setVisibility(View.GONE);
				this.materialLayout.setVisibility(View.VISIBLE);
				this.pauseAudio();
				this.showHtmlText(titleView, infoString);
			}
		} else {
			// Empty text hides both areas and stops playback.
			this.audioControlBar.setVisibility(View.GONE);
			this.materialLayout.setVisibility(View.GONE);
			this.stopAudio();
		}
	}
	
	/**
	 * <p>描述：处理音频路径并加载播放</p>
	 * @param imageUrl 网络路径或者本地路径
	 */
	void loadImage(String imageUrl) {
		if (imageUrl == null) {
			ToastUtil.showToast(this.hostActivity, getString(R.string.nq09_new_exam_activity_toast));
			return;
		}
		
		// Relative paths that contain /imgcache and do not start with http are rewritten onto the
		// base URL from ApiConfig.
		if (!imageUrl.startsWith("http") && imageUrl.contains(
				"/imgcache")) {
			ApiConfig config = new ApiConfig();
			imageUrl = TextDateUtil.replaceAll(imageUrl, "/imgcache/",
					config.urlWeixinImageBase);
		}
		// Records the URL as the one playing before the load starts, so loadAudio can tell when a
		// new question brings different audio; the button switches to the pause icon.
		this.playingAudioUrl = imageUrl;
		loadRemoteImage(imageUrl);
		playPauseButton.setImageDrawable(this.getResources().getDrawable(
				R.drawable.audio_pause_btn));
	}
	
	/**
	 * <p>描述：加载服务器语音</p>
	 * @param imageUrl
	 */
	void loadRemoteImage(String imageUrl) {
		new HttpRequest().execute(typeOne, new AudioPlayCallback(this, imageUrl));
	}
	
	/**
	 * <p>描述：将播放暂停</p>
	 */
	final void pauseAudio() {
		boolean isPlay = false;
		try {
			// MediaPlayer.isPlaying throws IllegalStateException when the player is in a bad
			// state; that case counts as not playing.
			isPlay = mediaPlayer != null ? mediaPlayer.isPlaying() : false;
		} catch (IllegalStateException e) {
			isPlay = false;
		}
		
		if (mediaPlayer != null && isPlay && playPauseButton != null) {
			mediaPlayer.pause();
			// isScrolling marks a paused player so that resumeAudio restarts it; pending progress
			// messages are removed.
			this.isScrolling = true;
			if (audioHandler.hasMessages(typeOne)) {
				audioHandler.removeMessages(typeOne);
			}
			playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.audio_play_btn));
		}
	}

	/**
	 * <p>描述：从暂停中继续</p>
	 */
	final void resumeAudio() {
		// Resumes only after pauseAudio or stopAudio has set isScrolling. Queued progress messages
		// are cleared before one new typeOne message restarts the updates.
		if (this.isScrolling && mediaPlayer != null) {
			mediaPlayer.start();
			this.isScrolling = false;
			if (audioHandler.hasMessages(typeOne)) {
				audioHandler.removeMessages(typeOne);
			}
			audioHandler.sendEmptyMessage(typeOne);
			playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.audio_pause_btn));
		}
	}
	
	/**
	 * <p>描述：停止播放音频</p>
	 */
	private void stopAudio() {
		boolean isPlay = false;
		try {
			isPlay = mediaPlayer != null ? mediaPlayer.isPlaying() : false;
		} catch (IllegalStateException e) {
			isPlay = false;
		}
		
		// isScrolling is set even when nothing is playing. A stopped MediaPlayer must be prepared
		// again before start can work, so prepare follows stop, and any exception from it is
		// ignored.
		this.isScrolling = true;
		if (mediaPlayer != null && isPlay) {
			if (audioHandler.hasMessages(typeOne)) {
				audioHandler.removeMessages(typeOne);
			}
			mediaPlayer.stop();
			try {
				mediaPlayer.prepare();
			} catch (Exception e) {
				
			}
			playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.audio_play_btn));
		}
	}
	
	/**
	 * <p>描述：当前题的答案是否还未提交(多选、不定项和自定义代码题翻页时才提交)</p>
	 */
	final boolean hasPendingAnswers() {
		// For multi types this is true as soon as multiAnswerMap has an entry for the id, even an
		// empty one. Custom-code questions count once either radio has been chosen. Any other type
		// gives false.
		ExamDtoListBean bean = currentBeans != null && currentPosition >= 0
				&& currentPosition < currentBeans.size() ? currentBeans.get(currentPosition) : null;
		int type = bean != null ? bean.getExamType() : 0;
		if (type == QuesTypeEnum.MULTIPLECHOICE.TYPEVALUE || type == QuesTypeEnum.NONEORIENTCHOICE.TYPEVALUE) {
			return multiAnswerMap.containsKey(bean.getExamId());
		}
		return type == QuesTypeEnum.DECLARECUSTOMCODE.TYPEVALUE
				&& (selectedOptionIndex > -1 || lastOption > -1);
	}

	/** 是否有试卷id */
	final boolean hasPagerId() {
		return !TextUtils.isEmpty(typeValue);
	}

	/** <p>描述：显示笔记</p> */
	final void showNoteDialog() {
		// Shows noteText as the dialog message, with a single button that does nothing.
		DialogHelper.showOneButton(hostActivity, getString(R.string.common_dialog_title), noteText,
				getString(R.string.nq09_new_exam_activity_dialog_button_2), new NoOpClickListener2(this));
	}

	/**
	 * <p>描述：打开当前题的笔记页</p>
	 * @param refresh 返回时是否刷新
	 */
	final void editNote(boolean refresh) {
		// Opens the note screen for currentExamId. With refresh it waits for a result under
		// request code 23; isVip is sent as a boolean, true only when it equals 1.
		Intent intent = new Intent(hostActivity, NQ23_QuestionNoteDetActivity.class);
		intent.putExtra("examId", currentExamId);
		intent.putExtra("md5", md5);
		intent.putExtra("eType", examType);
		intent.putExtra("classId", classId);
		intent.putExtra("isVip", isVip == 1);
		if (refresh) {
			startActivityForResult(intent, 23);
		} else {
			startActivity(intent);
		}
	}

	/** 交卷后是否为考试结果(练习为练习报告) */
	boolean isExamScreen() {
		// Always true here. updateFavoriteButton and gotoResultPage read it to tell the exam
		// screen apart.
		return true;
	}

	// 作答控件的监听：考试页作答后不判对错；练习页 NQ04 换成答后可即时显示解析、作答后锁定的版本
	/** 单选项 */
	View.OnClickListener choiceListener(Button button, String examId, String answer, String rightOrWrong, View page) {
		return new ChapterClickListener(this, button, examId, rightOrWrong, page);
	}

	/** 判断题的“对”(yes)与“错”选项 */
	View.OnClickListener judgeListener(boolean yes, String examId, ImageView icon, ImageView otherIcon, String rightOrWrong, View page) {
		// yes chooses YesOptionClickListener; otherwise NoOptionClickListener. Both get the icon
		// pair in the order given.
		return yes ? new YesOptionClickListener(this, examId, icon, otherIcon, rightOrWrong)
				: new NoOptionClickListener(this, examId, icon, otherIcon, rightOrWrong);
	}

	/** 填空题的作答框 */
	View.OnClickListener blankListener(String examId, int examType) {
		return new PositionClickListener(this, examId, examType);
	}

	/** 编号按钮式单选 */
	View.OnClickListener subChoiceListener(String examId, String answer, View page) {
		return new TagButtonClickListener2(this, examId, answer, page);
	}

	/** 编号按钮式多选 */
	void bindMultiOption(CheckBox box, String examId, String option) {
		box.setOnClickListener(new CheckBoxClickListener2(this, examId, option));
	}

	/** 无题时点击空白页 */
	View.OnClickListener emptyViewListener() {
		return new ActionClickListener(this);
	}

	/** 提交用时 */
	NetworkCallback timeSubmitCallback(int seconds) {
		return new SubmitCallback(this, seconds);
	}

	/** 解析里的课程入口 */
	View.OnClickListener lessonListener(UserSession session) {
		return new LessonEntryClickListener(this, session);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here and routed to handleBackPress, so the system never finishes
		// the screen on its own.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.handleBackPress();
			return true;
		}
		// Other keys are passed to the superclass.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		this.resumeAudio();
		
		// Reselects the current page only when it lies within the pages loaded so far.
		if (this.pagerHelper != null && currentPosition < this.pagerHelper.getPageCount()) {
			this.pagerHelper.selectPage(this.currentPosition);
		}
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		// Pauses audio whenever the screen leaves the foreground; onResume resumes it through the
		// isScrolling mark.
		pauseAudio();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The timer is stopped and isSubmitted set before anything is released.
		this.stopTimer();
		this.isSubmitted = true;
		stringArrayRes = null;
		
		// Unregisters the call-state listener with LISTEN_NONE and drops the reference.
		if (callStateListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
					callStateListener, PhoneStateListener.LISTEN_NONE);
			callStateListener = null;
		}
		
		clearData(true);
		
		// Playback is stopped before the player is released, and the field is nulled so later
		// calls skip it.
		this.stopAudio();
		
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		if (answerCache != null) {
			answerCache.dismiss();
			answerCache = null;
		}
		
		if (pageCache != null) {
			pageCache.dismiss();
			pageCache = null;
		}
		
		if (quesPageCache != null) {
			quesPageCache.dismiss();
			quesPageCache = null;
		}
		
		if (answerMap != null) {
			answerMap.clear();
			answerMap = null;
		}
	}
}
