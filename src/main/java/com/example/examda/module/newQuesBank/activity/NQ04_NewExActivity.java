/*
 * Practice answering screen that reuses the exam screen it extends and replaces its hooks.
 * Construction swaps in the practice toolbar, answer and audio handlers before any lifecycle code
 * runs. onCreate reads the practice intent extras and may start a category load, while the load
 * methods pick between cache, redo, md5 and category tasks, each run through HttpRequest with id
 * 1. The remaining overrides hand back practice listeners for the answer views and build the
 * practice settings popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.UserSession;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      NQ04_NewExActivity.java
 *      描述：练习答题页(章节、每日一练、错题、收藏、易错题)。
 *      与模拟考 NQ09_NewExamActivity 是同一答题界面：题目、选项、音频和计时沿用 NQ09，
 *      本页换上练习自己的加载(按 md5、按分类分页、离线缓存、易错题抽题)、工具栏、收藏和设置弹窗，
 *      交卷后进入练习报告。
 * </pre>
 */
@SuppressLint("HandlerLeak")
public class NQ04_NewExActivity extends NQ09_NewExamActivity {
	/** 题型筛选(intent "examType") 见 quesType，抽题方式 */
	int extractType;
	/** 当前题型 */
	int currentExamType;
	/** 只有答对才自动翻页 */
	boolean requireSameExam;
	/** 设置：收藏题筛选 */
	boolean thirdOption;
	/** 收藏图标 */
	ImageView favoriteIcon;
	/** 批量收藏中 */
	boolean batchFavorite;
	/** 待收藏的试题id */
	List<String> favoriteQueue = new ArrayList<String>();
	/** 收藏列表中取消收藏的试题id */
	List<String> removedFavoriteIds = new ArrayList<String>();
	/** 收藏状态改过的试题id */
	List<String> seenIds = new ArrayList<String>();

	{
		// 练习页的工具栏、自动翻页和音频进度
		clickListener = new ExamToolbarClickListener(this);
		// Instance initializers run at construction, before any onCreate, so the superclass setup
		// already finds these handlers.
		answerHandler = new AnswerClickListener4(this);
		audioHandler = new MediaProgressHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These extras are read after super.onCreate has returned, so code in the superclass
		// onCreate still sees their default values.
		extractType = getIntent().getIntExtra("extractType", 0);
		quesType = getIntent().getIntExtra("examType", 0);
		// 每日一练、章节和错题库按各自的id取题
		if (objectId == null) {
			// Fallback order is dailyId, then chapterId, then typeId; this applies only while
			// objectId is still null.
			objectId = getIntent().getStringExtra("dailyId") != null ? getIntent().getStringExtra("dailyId")
					: getIntent().getStringExtra("chapterId") != null ? getIntent().getStringExtra("chapterId")
							: typeId;
		}
		// An online start with no md5 loads by category here; the other cases go through
		// loadRemotePaper or loadLocalPaper.
		if (!isOfflineMode && TextUtils.isEmpty(md5)) {
			this.loadExamFromNet();
		}
	}

	/** 练习的翻页控件，并换上练习页的音频、材料区和收藏控件 */
	@Override
	void initViewPager() {
		// Uses the same pager id as the exam layout, since both screens share it.
		viewPager = (ViewPager) findViewById(R.id.nq09_new_exam_activity_view_pager);
		pagerHelper = new ButtonClickListener(this, viewPager);

		favoriteIcon = (ImageView) findViewById(R.id.img_favorite);
		if (favoriteIcon != null) {
			favoriteIcon.setOnClickListener(new ErrorClickListener(this));
			((View) favoriteIcon.getParent()).setVisibility(View.VISIBLE); // 收藏只在练习页有用，模拟考隐藏
		}
		// Each optional control is null-checked because the layout may not contain it.
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
		}
		if (brightnessSeekBar != null) {
			brightnessSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		}
		if (playPauseButton != null) {
			playPauseButton.setOnClickListener(new PlayToggleListener(this));
		}
		if (materialDragHandle != null) {
			materialDragHandle.setOnTouchListener(new RecognizerCallback(this));
		}
		if (audioControlBar != null) {
			audioControlBar.setOnClickListener(new HandlerCallback(this));
		}
		ImageButton settingsButton = (ImageButton) findViewById(R.id.nq09_new_exam_activity_image_button1);
		if (settingsButton != null) {
			// The settings image button gets ExamSubmitClickListener here.
			settingsButton.setOnClickListener(new ExamSubmitClickListener(this));
		}
		// 练习无倒计时：点计时栏和关闭都是交卷看报告
		View timerLayout = findViewById(R.id.nq09_new_exam_activity_timer_layout);
		if (timerLayout != null) {
			timerLayout.setOnClickListener(new OpenAnswerCardListener(this));
		}
		// Unlike the controls above, this view is not null-checked, so the layout must contain it.
		findViewById(R.id.nq01_question_home_activity_image_button).setOnClickListener(new RefreshClickListener(this));
	}

	/** 离线缓存中的练习 */
	@Override
	void loadLocalPaper() {
		new HttpRequest().execute(1, new CacheExamLoadTask(this));
	}

	/** 易错题重做时重新抽题，否则按 md5 或按分类取题 */
	@Override
	void loadRemotePaper() {
		// A redo of easy-error questions draws new questions even when an md5 is set; otherwise an
		// md5 comes before category paging.
		if (examType == ExamTypeEnum.EASYERROR.TYPEVALUE && isRedo) {
			this.requestRedoList();
		} else if (!TextUtils.isEmpty(md5)) {
			this.loadExamByMd5();
		} else {
			this.loadExamFromNet();
		}
	}

	/** 按 md5 分页取题 */
	final void loadExamByMd5() {
		new HttpRequest().execute(1, new ExamLoadTask(this));
	}

	/** 按班级、分类和题型分页取题 */
	final void loadExamFromNet() {
		new HttpRequest().execute(1, new ExamReloadTask(this));
	}

	/** 易错题重新抽题 */
	final void requestRedoList() {
		new HttpRequest().execute(1, new SubmitTask(this));
	}

	/** 收藏一道题，批量收藏时依次执行 */
	final void requestFavorite(String examId) {
		// Each call starts one task for one question id.
		new HttpRequest().execute(1, new FavoriteTask(this, examId));
	}

	/** 收藏/取消收藏 type 0 收藏 1 取消 */
	@Override
	void submitFavorite(String examId, int type) {
		// type 0 adds a favorite and 1 removes it.
		new HttpRequest().execute(1, new MarkTask(this, type, examId));
	}

	@Override
	boolean isExamScreen() {
		// false marks this as practice, not a timed exam.
		return false;
	}

	// 练习的作答：已作答或看解析时锁定；设置了即时解析时答完即显示对错和解析
	@Override
	View.OnClickListener choiceListener(Button button, String examId, String answer, String rightOrWrong, View page) {
		// Every factory below returns a new listener bound to this activity and the given
		// question, so the superclass builds the views and this class decides what a tap does.
		return new AnswerSubmitClickListener(this, examId, answer, button, rightOrWrong, page);
	}

	@Override
	View.OnClickListener judgeListener(boolean yes, String examId, ImageView icon, ImageView otherIcon, String rightOrWrong, View page) {
		// yes chooses the "one" listener and false the "zero" listener, and both get the same
		// icons and page.
		return yes ? new ExamOptionOneClickListener(this, examId, icon, rightOrWrong, otherIcon, page)
				: new ExamOptionZeroClickListener(this, examId, icon, rightOrWrong, otherIcon, page);
	}

	@Override
	View.OnClickListener blankListener(String examId, int examType) {
		return new ExamOptionClickListener(this, examId, examType);
	}

	@Override
	View.OnClickListener subChoiceListener(String examId, String answer, View page) {
		return new TagButtonClickListener(this, examId, answer, page);
	}

	@Override
	void bindMultiOption(CheckBox box, String examId, String option) {
		box.setOnTouchListener(new OptionTouchListener(this, examId, option));
	}

	/** 无题时点击空白页重新取题 */
	@Override
	View.OnClickListener emptyViewListener() {
		return new ContinueClickListener(this);
	}

	@Override
	NetworkCallback timeSubmitCallback(int seconds) {
		// The seconds spent reach the submit callback, which needs the time value.
		return new ExamDataRequestCallback(this, seconds);
	}

	@Override
	View.OnClickListener lessonListener(UserSession session) {
		return new LessonDetailClickListener(this, session);
	}

	/** 练习页的音频(播放器准备好后显示练习页的时长) */
	@Override
	void loadRemoteImage(String audioUrl) {
		new HttpRequest().execute(1, new AudioLoadTask(this, audioUrl));
	}

	/** 练习设置弹窗：字号、主题、亮度、错题筛选和三项显示设置 */
	@Override
	@SuppressWarnings("deprecation")
	void showSettingsPopup() {
		View layout = findViewById(R.id.nq09_new_exam_activity_audio_panel);
		Display display = this.getWindowManager().getDefaultDisplay();
		ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.nq04_settings_popup, null);

		// Full display width, a translucent black background and outside touch make a dropdown
		// that closes when touched outside.
		PopupWindow popupWindow = new PopupWindow(this);
		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		popupWindow.setContentView(view);
		popupWindow.setAnimationStyle(R.style.morefunction_popup_anim);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// Shown below the audio panel and moved up by one title height, so it covers the title bar
		// area.
		popupWindow.showAsDropDown(layout, 0, -(int) this.getResources().getDimension(R.dimen.title_height));

		view.findViewById(R.id.nq01_question_home_activity_image_button).setOnClickListener(new PopupCloseClickListener(this, popupWindow));
		view.findViewById(R.id.d04_cache_public_activity_cached_view).setOnClickListener(new PopupDismissClickListener(this, popupWindow));
		view.findViewById(R.id.nq09_new_exam_activity_view_11).setOnClickListener(new PopupDismissListener(this, popupWindow));

		RadioButton smallButton = (RadioButton) view.findViewById(R.id.nq09_new_exam_activity_small_button);
		RadioButton middleButton = (RadioButton) view.findViewById(R.id.nq09_new_exam_activity_middle_button);
		RadioButton largeButton = (RadioButton) view.findViewById(R.id.nq09_new_exam_activity_large_button);
		// The radios are set from the current font size before their listeners are attached, so
		// setting them fires no listener.
		this.applyFontSizeRadios(smallButton, middleButton, largeButton);
		smallButton.setOnClickListener(new AnswerSelectFirstClickListener(this, smallButton, middleButton, largeButton));
		middleButton.setOnClickListener(new AnswerSelectSecondClickListener(this, smallButton, middleButton, largeButton));
		largeButton.setOnClickListener(new AnswerSelectThirdClickListener(this, smallButton, middleButton, largeButton));

		SeekBar bar = (SeekBar) view.findViewById(R.id.nq09_new_exam_activity_bar);
		if (bar != null) {
			// The bar starts at the current brightness.
			bar.setProgress(brightness);
			bar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
		}

		RadioGroup themeGroup = (RadioGroup) view.findViewById(R.id.nq09_new_exam_activity_theme_group);
		if (themeGroup != null) {
			((RadioButton) view.findViewById(themeMode == 2 ? R.id.rb_theme_night
					: themeMode == 1 ? R.id.rb_theme_eye : R.id.rb_theme_green)).setChecked(true);
			// themeMode 2 checks night, 1 checks eye and any other value green; the listener is
			// attached after the check for the same reason as the radios.
			themeGroup.setOnCheckedChangeListener(new ThemeRadioListener(this, popupWindow));
		}

		CheckBox wrongOnlyBox = (CheckBox) view.findViewById(R.id.nq09_new_exam_activity_night_mode_box);
		if (wrongOnlyBox != null) {
			// The box starts from isNightMode, and changes go to ModeSwitchListener.
			wrongOnlyBox.setChecked(isNightMode);
			wrongOnlyBox.setOnCheckedChangeListener(new ModeSwitchListener(this));
		}

		CheckBox hideBox = (CheckBox) view.findViewById(R.id.chk_hide_answers);
		CheckBox analysisBox = (CheckBox) view.findViewById(R.id.chk_show_analysis);
		CheckBox favoriteBox = (CheckBox) view.findViewById(R.id.chk_fav_filter);
		// hideBox mirrors showAnswerCard, analysisBox mirrors showTimer and favoriteBox mirrors
		// thirdOption.
		hideBox.setChecked(showAnswerCard);
		analysisBox.setChecked(showTimer);
		favoriteBox.setChecked(thirdOption);
		// Each listener gets the other boxes it may need to change.
		hideBox.setOnCheckedChangeListener(new AnswerCheckListener(this, analysisBox, favoriteBox));
		analysisBox.setOnCheckedChangeListener(new AnalysisCheckedListener(this, hideBox));
		favoriteBox.setOnCheckedChangeListener(new FavoriteCheckedListener(this, hideBox));

		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// The window is dimmed to half alpha while the popup is open.
		lp.alpha = 0.5f;
		this.getWindow().setAttributes(lp);
		// The dismiss listener gets the popup and all three boxes, so it can read their final
		// states when the popup closes.
		popupWindow.setOnDismissListener(new SettingsDismissListener(this, popupWindow, hideBox,
				analysisBox, favoriteBox));
	}
}
