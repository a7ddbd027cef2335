/*
 * Builds the screen for composing a question, with a text tab and a voice tab switched by two
 * radio buttons over a sliding indicator. The launch extra "falg" picks one of four modes, which
 * sets the title, the tab labels, and which ids (class, course, sid, recipient) are read. Selected
 * photos are kept in the static list AQ07_GridviewPicLoader.selectedPaths, capped at three,
 * rendered as thumbnails, and cleared on destroy. An iFlytek SpeechRecognizer records audio to a
 * WAV file and builds recognizedText from results keyed by "sn". saveAnswers converts that file
 * and stores it with the text on the last Option. A MediaPlayer plays answers, and onCompletion
 * moves the checked state to the next non-empty entry.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.adapter.AudioFormatConverter;
import com.example.examda.module.answerQuestion.adapter.SpeechResultParser;
import com.example.examda.module.answerQuestion.entitys.Option;
import com.example.examda.module.newQuesBank.utils.FileNameUtils;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问界面
 */
@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
public class AQ03_QuestionActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
	// Set in onCreate and cleared by the first click on the second tab, which slides the indicator
	// one extra time.
	private boolean firstRun = false;
	/** 加载对话框 */
	LoadingDialog answerDialog;
	private final int modeCloud = 0;
	private final int modeLocal = 1;
	private final int modeOther = 2;
	/** 当前模式 */
	int mode;
	/** 问答id */
	int sid;
	/** 班级编号 */
	String classId;
	/** 课程id */
	String dCourseId;
	/** 讲课时间 */
	String recordTime;
	/** 拍照图片文件 */
	File photoFile;
	/** 问题的接收对象 */
	int targetUser;
	/** 问题面板 */
	View questionPanel;
	/** 音频回答面板 */
	LinearLayout voicePanel;
	/** 提问按钮 */
	LinearLayout recordPanel;
	/** 试听按钮 */
	LinearLayout playPanel;
	/** 播放动画ICON */
	ImageView playIcon;
	/** 手势按钮 */
	ImageView recordIcon;
	/** 播放时间 */
	TextView timeText;
	/** 语音播放动画 */
	private AnimationDrawable frameAnimation;
	/** 模式切换组 */
	private RadioGroup modeGroup;
	/** 文字输入选项卡 */
	private RadioButton firstRadio;
	/** 语音输入选项卡 */
	private RadioButton secondRadio;
	/** 滑动指示器 */
	private ImageView indicator;
	/** 添加图片按钮 */
	ImageView addPhotoButton;
	/** 图片提问面板 */
	RelativeLayout photoPanel;
	/** 提问图片容器 */
	LinearLayout photoContainer;
	/** 文字提问面板 */
	LinearLayout textPanel;
	/** 语音回答面板 */
	private LinearLayout audioPanel;
	/** 语音回答列表 */
	ListView audioList;
	/** 语音回答列表适配器 */
	AnswerListAdapter3 answerAdapter;
	/** 文字内容输入框 */
	EditText answerEdit;
	/** 媒体播放器 */
	private MediaPlayer mediaPlayer;
	// Filled in onCreate with the screen size; both indicator slides compute their positions from
	// its widthPixels.
	private DisplayMetrics displayMetrics;
	/** 选项卡滑动指示器的长度 */
	private int indicatorWidth = 0;
	/** 语音识别器 */
	SpeechRecognizer speechRecognizer;
	/** 语音回答开始时间 */
	long startTime;
	/** 语音回答结束时间 */
	long endTime;
	/** 识别结果,按sn拼接 */
	HashMap<String, String> resultMap = new LinkedHashMap<String, String>();
	/** 默认使用云端模式。 */
	private String engineType = "cloud";
	/** 录音保存路径 */
	private String audioPath = "";
	/** 当前播放位置 */
	private int playingIndex;
	/** 语音回答集合 */
	List<Option> answers = new ArrayList<Option>();
	/** 文字回答内容 */
	String textAnswer = "";
	/** 识别后的语音名称 */
	String recognizedAudioName;
	/** 识别结果 */
	String recognizedText = "";
	/** 滚动的偏移量 */
	int scrollOffset = 0;
	/** 输入管理器 */
	InputMethodManager inputMethodManager;
	/** 网络请求回调 */
	NetworkCallback requestCallback = new QuestionSubmitCallback(this);
	// onClick posts message 1 after switching to the text tab and message 2 when a photo is
	// wanted; UiMessageHandler decides what they do.
	@SuppressLint("HandlerLeak")
	Handler handler = new UiMessageHandler(this);

	/** 创建 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq_03);
		firstRun = true;
		// 设置你申请的应用appid
		SpeechUtility.createUtility(AQ03_QuestionActivity.this, "appid=YOUR_APP_ID");

		// 1.创建SpeechRecognizer对象，第二个参数：本地识别时传InitListener
		speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);

		// Without extras, mode stays 0: no title is set and the tabs keep their layout labels.
		if (getIntent().getExtras() != null) {
			mode = getIntent().getExtras().getInt("falg");
			if (mode == 1) {
				// Mode 1 stores the integer "id" extra as a string in classId.
				classId = getIntent().getExtras().getInt("id") + "";
				showTitleRes(R.string.aq_mode_classwhiteboard, R.color.custcolor_title_text, R.color.title_button_text_white);
			} else if (mode == 2) {
				// Mode 2 reads string extras and falls back to "" for each missing key.
				classId = getIntent().getExtras().getString("myclassid", "");
				dCourseId = getIntent().getExtras().getString("dcourseid", "");
				recordTime = getIntent().getExtras().getString("recordtime", "");
				showTitleRes(R.string.aq_mode_courseware, R.color.custcolor_title_text, R.color.title_button_text_white);
			} else if (mode == 3) {
				sid = getIntent().getExtras().getInt("sid");
				targetUser = getIntent().getExtras().getInt("towho");
				showTitleRes(R.string.Stu_myquestions, R.color.custcolor_title_text, R.color.title_button_text_white);
			} else if (mode == 4) {
				sid = getIntent().getExtras().getInt("sid");
				showTitleRes(R.string.Tea_morequestions, R.color.custcolor_title_text, R.color.title_button_text_white);
			}

		}
		showIconBar(R.drawable.nav_pic_abs_multiple);
		setTouchEnabled(false);
		setTextButtonRes(new SendClickListener(this), R.string.button_submit, R.color.common_text_4);

		// The metrics must be filled before initListeners, whose performClick runs the indicator
		// slides that read widthPixels.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// The player must exist before initListeners sets its completion listener.
		initPlayer();
		initViews();
		initListeners();
	}

	/** 初始化控件 */
	private void initViews() {
		firstRadio = (RadioButton) findViewById(R.id.firstRadioButton);
		secondRadio = (RadioButton) findViewById(R.id.secondRadioButton);
		indicator = (ImageView) findViewById(R.id.indicatorImageView);
		modeGroup = (RadioGroup) findViewById(R.id.radioGroup);
		photoPanel = (RelativeLayout) findViewById(R.id.photoPanel);
		photoContainer = (LinearLayout) findViewById(R.id.photoContainer);
		audioList = (ListView) findViewById(R.id.audioAnswerListView);
		textPanel = (LinearLayout) findViewById(R.id.textPanel);
		audioPanel = (LinearLayout) findViewById(R.id.audioPanel);
		addPhotoButton = (ImageView) findViewById(R.id.addPhotoImageView);
		answerEdit = (EditText) findViewById(R.id.answerPanelEditText);
		inputMethodManager = (InputMethodManager) answerEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		/* 初始化语音录制 */
		initPanelViews();

		ViewGroup.LayoutParams lp = indicator.getLayoutParams();
		// The width is a text dimension times the second tab's character count, read before
		// initListeners relabels the tab: 4 characters at 16 px give 64 px.
		indicatorWidth = getResources().getDimensionPixelOffset(R.dimen.text_micro_big) * secondRadio.getText().length();
		lp.width = indicatorWidth;
		indicator.setLayoutParams(lp);

	}

	private void initListeners() {
		if (mode == 1) {
			firstRadio.setText(getString(R.string.aq_mode_question3));
			secondRadio.setText(getString(R.string.aq_mode_voice3));
		} else if (mode == 2) {
			firstRadio.setText(getString(R.string.aq_photo_withmark));
			secondRadio.setText(getString(R.string.aq_photo_addtext));
		} else if (mode == 3) {
			firstRadio.setText(getString(R.string.Learned_problem_question3));
			secondRadio.setText(getString(R.string.Learned_problem_voice3));
		} else if (mode == 4) {
			firstRadio.setText(getString(R.string.Learned_problem_bigquestion3));
			secondRadio.setText(getString(R.string.Learned_problem_bigvoice3));
		}
		firstRadio.setOnClickListener(this);
		secondRadio.setOnClickListener(this);
		// Runs onClick for the second tab; because firstRun is true this slides the indicator, and
		// it slides again if the audio panel was hidden.
		secondRadio.performClick();
		addPhotoButton.setOnClickListener(this);
		modeGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));
		// Marks the voice tab as checked so the radio group state matches the panel shown by the
		// click above.
		selectTab(R.id.secondRadioButton);
		findViewById(R.id.startRecordButton).setOnClickListener(this);

		answerEdit.setOnTouchListener(new ContentTouchListener(this));

		// Playback completion routes into onCompletion, which steps through the answers list.
		mediaPlayer.setOnCompletionListener(this);
	}

	/** 选中哪个选项卡 */
	void selectTab(int checkedId) {
		// The id must belong to a RadioButton in this layout, or the cast fails.
		RadioButton radioButton = (RadioButton) findViewById(checkedId);
		radioButton.setChecked(true);
	}

	private void slideIndicatorRight() {
		// lx centres the indicator in the left half and rx in the right half; with width 1080 and
		// indicator 120, lx = 210 and rx = 750. The animation moves it from 750 to 210.
		int lx = (displayMetrics.widthPixels / 2 - indicatorWidth) / 2;
		int rx = displayMetrics.widthPixels / 2 + (displayMetrics.widthPixels / 2 - indicatorWidth) / 2;
		TranslateAnimation translateAnimation = new TranslateAnimation(rx, lx, 0, 0);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setDuration(10);
		// Keeps the indicator at its end position after the 10 ms animation, because the view's
		// own layout position does not change.
		translateAnimation.setFillAfter(true);
		indicator.startAnimation(translateAnimation);
	}

	private void slideIndicatorLeft() {
		// Positions are mirrored from slideIndicatorRight: it moves from the left-half offset (210
		// in that example) to the right-half one (750).
		int lx = displayMetrics.widthPixels / 2 + (displayMetrics.widthPixels / 2 - indicatorWidth) / 2;
		int rx = (displayMetrics.widthPixels / 2 - indicatorWidth) / 2;
		TranslateAnimation translateAnimation = new TranslateAnimation(rx, lx, 0, 0);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setDuration(10);
		translateAnimation.setFillAfter(true);
		indicator.startAnimation(translateAnimation);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.firstRadioButton:
			// Skipped when the text panel is already shown, so repeated taps do not re-run the
			// slide or re-post the message.
			if (textPanel.getVisibility() != View.VISIBLE) {
				slideIndicatorRight();
				textPanel.setVisibility(View.VISIBLE);
				audioPanel.setVisibility(View.GONE);
				// Message 1 is posted 100 ms later, after the visibility change.
				handler.sendMessageDelayed(handler.obtainMessage(1), 100);
			}
			break;
		case R.id.secondRadioButton:
			// First click only, including the performClick from initListeners: slides the
			// indicator once before the normal visibility check.
			if (firstRun) {
				slideIndicatorLeft();
				firstRun = false;
			}
			if (audioPanel.getVisibility() != View.VISIBLE) {
				slideIndicatorLeft();
				textPanel.setVisibility(View.GONE);
				audioPanel.setVisibility(View.VISIBLE);
				// The keyboard is hidden when leaving the text tab, since the voice tab has no
				// text input.
				inputMethodManager.hideSoftInputFromWindow(answerEdit.getWindowToken(), 0);
			}
			break;
		case R.id.startRecordButton:
		case R.id.finishPhotoButton:
			// With no photo selected, both buttons post the same message as the add-photo button;
			// otherwise the question panel is swapped for the voice and photo panels.
			if (AQ07_GridviewPicLoader.selectedPaths.size() == 0) {
				handler.sendMessageDelayed(handler.obtainMessage(2), 100);
			} else {
				inputMethodManager.hideSoftInputFromWindow(answerEdit.getWindowToken(), 0);
				questionPanel.setVisibility(View.GONE);
				voicePanel.setVisibility(View.VISIBLE);
				photoPanel.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.addPhotoImageView:
			handler.sendMessageDelayed(handler.obtainMessage(2), 100);
			break;

		default:
			break;
		}
	}

	/** 初始化语音录制面板 */
	private void initPanelViews() {
		questionPanel = findViewById(R.id.questionPanel);
		voicePanel = (LinearLayout) findViewById(R.id.voicePanel);
		recordPanel = (LinearLayout) findViewById(R.id.recordPanel);
		playPanel = (LinearLayout) findViewById(R.id.playPanel);
		playIcon = (ImageView) findViewById(R.id.playIcon);
		recordIcon = (ImageView) findViewById(R.id.recordIcon);
		timeText = (TextView) findViewById(R.id.timeText);

		// Tapping the voice panel goes to ShowInputClickListener.
		voicePanel.setOnClickListener(new ShowInputClickListener(this));

		findViewById(R.id.finishPhotoButton).setOnClickListener(this);
		// Touch gestures on the question panel are handled by VoiceTouchListener2.
		questionPanel.setOnTouchListener(new VoiceTouchListener2(this));
	}

	/** 保存语音回答 */
	protected void saveAnswers() {
		try {
			// With no answers nothing happens; otherwise only the last answer, the latest
			// recording, is updated.
			if (answers.size() > 0) {
				/* 将录音名称更换为转换后的录音名称 */
				String filePath = new AudioFormatConverter().convertWavToAmr(audioPath);
				// The converted file path replaces the answer's name, and recognizedText, built by
				// accumulateResult, becomes its value. An IOException leaves the entry unchanged
				// and skips the list refresh.
				answers.get(answers.size() - 1).setName(filePath);
				answers.get(answers.size() - 1).setValue(recognizedText);
				answerAdapter.refresh();// 刷新录音回答列表
			}
		} catch (IOException e) {
		}
	}

	/** 添加图片 */
	protected void addPhoto() {
		// At three selected paths the user gets a toast instead of the picker dialog.
		if (AQ07_GridviewPicLoader.selectedPaths.size() >= 3) {
			ToastUtil.showToast(hostActivity, "最多上传3张图片");
		} else {
			DialogHelper.showBottomThreeDialog(hostActivity, null, new OpenImageLoaderListener(this),
					new CameraCaptureListener(this));
		}
	}

	/** 更新图片列表 */
	final void refreshPhotos() {
		try {
			// Starting at the current child count builds views only for newly added paths. This
			// relies on container children matching the first entries of selectedPaths in order.
			int index = photoContainer.getChildCount();
			for (int i = index; i < AQ07_GridviewPicLoader.selectedPaths.size(); i++) {

				View view = View.inflate(hostActivity, R.layout.item_selected_image, null);
				/* 初始化显示图片的控件 */
				ImageView imageView = (ImageView) view.findViewById(R.id.image);
				/* 删除按钮 */
				view.findViewById(R.id.removeImageView).setOnClickListener(new RemovePictureListener(this, i));
				/* 放大 */
				imageView.setOnClickListener(new PreviewPictureListener(this, i));
				ImageLoader.displayImage(AQ07_GridviewPicLoader.selectedPaths.get(i), imageView);

				photoContainer.addView(view);

				// At three thumbnails the add button's parent is hidden; below that it stays
				// visible.
				if (photoContainer.getChildCount() == 3) {
					((View) addPhotoButton.getParent()).setVisibility(View.GONE);
				} else {
					((View) addPhotoButton.getParent()).setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			// Any failure while building thumbnails closes the screen.
			finish();
			System.gc();
			System.runFinalization();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result is ignored.
		if (resultCode == RESULT_CANCELED) {
		} else {
			// Request 1 uses photoFile rather than the returned intent, so it runs even when data
			// is null; photoFile must have been set before the capture started.
			if (requestCode == 1) {
				AQ07_GridviewPicLoader.selectedPaths.add(photoFile.toString());
				refreshPhotos();
			}

			if (data != null) {
				// For request 2 the paths are already in selectedPaths, so only the thumbnails
				// need building.
				if (requestCode == 2) { // 图片提问
					refreshPhotos();
				}
				// The superclass sees only results that were not cancelled and carry data.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/** 初始化语音中心 */
	private InitListener initListener = new SpeechInitListener3(this);

	String accumulateResult(RecognizerResult results) {
		// The text is parsed from the whole result JSON; "sn" is read from the same string
		// separately below.
		String text = SpeechResultParser.parseResult(results.getResultString());
		String sn = null;
		// 读取json结果中的sn字段
		try {
			JSONObject resultJson = new JSONObject(results.getResultString());
			// optString returns "" when "sn" is absent; if parsing throws, sn stays null, which
			// LinkedHashMap accepts as a key.
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A repeated sn replaces its text in place, and insertion order keeps the segments ordered
		// by first arrival: sn 1 then sn 2 join as text1+text2, and a later sn 1 still comes
		// first.
		resultMap.put(sn, text);

		StringBuffer resultBuffer = new StringBuffer();
		for (String key : resultMap.keySet()) {
			resultBuffer.append(resultMap.get(key));
		}

		recognizedText = resultBuffer.toString();
		return recognizedText;
	}

	/** 语音录制监听器 参数设置 */
	final void configureRecognizer() {
		/** 录音文件保存名称 .233/233/AMR/ */
		audioPath = new InputValidator().getStoragePath() + "/.233/233/AMR" + File.separator + FileNameUtils.createFileName() + ".wav";
		// Setting PARAMS to null clears earlier parameters before the full set is applied.
		speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
		speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType); // 设置识别引擎
		speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json"); // 设置返回结果格式
		speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn"); // 设置语言
		// 8000 Hz sampling is used both for recognition and for the saved WAV file.
		speechRecognizer.setParameter(SpeechConstant.SAMPLE_RATE, "8000"); // 设置采样率
		// Both silence timeouts are 10000 ms: before speech starts and after it ends.
		speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "10000"); // 设置无输入超时时间
		speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "10000"); // 设置说话完超时时间
		speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "1"); // 设置添加标点符号
		speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav"); // 设置音频保存格式
		speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, audioPath); // 设置音频保存路径
		speechRecognizer.setParameter(SpeechConstant.ASR_DWA, "0"); // 关闭动态修正
	}

	/** 语音回调监听器 */
	RecognizerListener recognizerListener = new SpeechRecognizerListener2(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static list is cleared so the next instance of this screen starts with no photos.
		AQ07_GridviewPicLoader.selectedPaths.clear();
		/* 提问播放器释放 */
		releasePlayer();
		// Any running recognition is cancelled before the recognizer is destroyed.
		speechRecognizer.cancel();
		speechRecognizer.destroy();
		System.gc();
		System.runFinalization();
	}

	/** 初始化播放器 */
	private void initPlayer() {
		// 1.初始化MediaPlayer
		if (mediaPlayer != null) {
			// Any previous player is reset and released before a new one is created, so only one
			// is held at a time.
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
	}

	/** 释放播放器 */
	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The frame animation is stopped first, then the finished item is unchecked before the
		// next one is chosen.
		stopFrameAnimation();
		/** 播放完成直接显示播放按钮 */
		answers.get(playingIndex).setChecked(false);

		// If a next entry exists and its name is non-empty, it becomes checked. An empty-named
		// next entry is removed and playback stops. The last entry simply stops.
		if (playingIndex < answers.size() - 1) {
			if (!answers.get(playingIndex + 1).getName().equals("")) {
				answers.get(playingIndex + 1).setChecked(true);
			} else {
				answers.remove(playingIndex + 1);
				/** 播放完成直接隐藏播放按钮 */
				stopPlayback();
			}
		} else {
			/** 播放完成直接显示播放按钮 */
			stopPlayback();
		}
		// The list is refreshed on every path so the checked states are redrawn.
		answerAdapter.refresh();// 刷新录音回答列表
	}

	/** 停止播放 */
	final void stopPlayback() {
		/** 停止播放音频 */
		stopFrameAnimation();
		// The entry is unchecked only if the player was actually playing.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			/** 播放完成直接显示播放按钮 */
			answers.get(playingIndex).setChecked(false);
		}
	}

	/** 音频回答播放 */
	void showVoiceIcon(int i, ImageView icon) {
		startFrameAnimation(icon);
		// playingIndex is set before playback, so onCompletion and stopPlayback act on this entry.
		playingIndex = i;
		String playPath = answers.get(i).getName();

		try {
			// reset is called after stop so the player can take a new data source; prepare blocks
			// until the file is ready.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.reset();
			mediaPlayer.setDataSource(playPath);
			mediaPlayer.prepare();// 准备播放
			mediaPlayer.start();
			mediaPlayer.setLooping(false);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void startFrameAnimation(ImageView imageView) {
		// 获得AnimationDrawable对象
		frameAnimation = (AnimationDrawable) imageView.getBackground();
		// 开始播放
		frameAnimation.start();
	}

	public void stopFrameAnimation() {
		// 动画不为空并且动画正在运行
		if ((frameAnimation != null) && frameAnimation.isRunning()) {
			frameAnimation.stop();
		}
	}
}
