/*
 * Shows one question thread with the asker's content and supplementary items in a list header, a
 * pull-to-refresh list of answers backed by items and AnswerListAdapter, and a bottom bar for
 * typing or dictating a reply. onCreate sets up the speech recognizer and a MediaPlayer, reads the
 * question id from the intent, builds the views, then issues request 1, whose result goes to
 * requestCallback. Voice input is configured by setRecognizerParams, and parseRecognizerResult
 * joins the partial results into answerText. Audio clips share one MediaPlayer and one
 * AnimationDrawable, so starting a clip stops and resets whatever was playing, and onCompletion
 * redraws the list and the supplementary section. showPopup builds the action menu, whose width
 * and visible entries depend on from, type and isTeacher.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.adapter.ImageRowBuilder;
import com.example.examda.module.answerQuestion.adapter.SpeechResultParser;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.AudioInfo;
import com.example.examda.module.answerQuestion.entitys.Question;
import com.example.examda.module.newQuesBank.utils.FileNameUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答疑详情
 */
@SuppressLint("NewApi")
public class AQ04_Answer_Details extends BaseActivity implements OnCompletionListener {
	/** 对话列表 */
	XListView listView;
	/** 列表头 */
	View headerView;
	/**
	 * Header views, looked up from headerView in initViews; they are null until initViews has run.
	 */
	ImageView avatarView;
	ImageView iconView;
	TextView nicknameView, contentText, locationText, emptyHintView, replyButton;
	LinearLayout audioContainer, secondLayout, extraContainer;
	/** 底部导航区 */
	LinearLayout bottomLayout, inputLayout;
	/**
	 * Bottom-bar controls, found in the activity layout rather than the header.
	 */
	ImageView voiceView, keyboardView, toggleInputView;
	TextView hintText;
	/** 录音蒙版面板及其提示、音量图 */
	View recordPanel, hintLayout;
	ImageView hintIcon, volumeImage;
	/** 底部录音区 */
	EditText inputEdit;
	/**
	 * onCompletion reads question.getOthers() with no null check, so question must be loaded
	 * before any clip finishes playing.
	 */
	Question question;
	/**
	 * The same list instance is handed to the adapter in initViews, so changes to it show up after
	 * notifyDataSetChanged.
	 */
	List<Answer> items;
	AnswerListAdapter adapter;
	/**
	 * Replaced by a new window on every showPopup call.
	 */
	PopupWindow popupWindow;
	InputMethodManager inputMethodManager;
	/** 展示播放的items */
	RelativeLayout audioLayout;
	/**
	 * onCompletion resets playIcon and audioLayout only when both are non-null; each showAudioItem
	 * call reassigns timeView, so it refers to the last audio row built.
	 */
	ImageView playIcon;
	TextView timeView;

	/** 当前是否处于等待状态 */
	boolean isNewAnswerPending = false;
	/** 提问者本人：追问而非回答 */
	boolean isFollowUp = false;
	/** 点赞对象：true=回答 false=回复 */
	boolean isAnswerMode = false;
	/** 已有被采纳的回答 */
	boolean hasAdoptedAnswer = false;
	/** 当前是否处于老师回复页面 */
	boolean isTeacher = false;
	/** 当前键盘是否处于编辑状态 */
	boolean isInputOpen = false;
	/** 展开补充问题区 */
	boolean isExpanded = false;

	/** 分页 */
	int page = 0;
	int pageSize = 1;
	/** Answer id */
	int askId = 0;
	/** 接口区分 */
	int replyIndex = 0;
	/** 最后一条记录的id */
	int recordIndex = 0;
	/** 类型区分：0=提问 1=追问 */
	int recordType = 0;
	int selectedPosition = 0;
	/** 当前操作的回答、回复及要删除的回答的id */
	int selectedAnswerId, selectedReviewId, selectedItemId;

	/** 已听写不断返回的结果，用hashMap拼接 */
	HashMap<String, String> myIatResults = new LinkedHashMap<String, String>();

	/**
	 * Passed as ENGINE_TYPE in setRecognizerParams.
	 */
	private String engineType = "cloud";

	/**
	 * Holds only the drawable most recently started, so stopAnimation can stop that one and no
	 * earlier one.
	 */
	private AnimationDrawable animationDrawable;
	/** audio文件库 */
	MediaPlayer mediaPlayer;
	/**
	 * Overwritten by each showAudioItem call.
	 */
	private RelativeLayout answerItemLayout;
	TextView authorText;
	/** 列表最后绑定的语音条的时长和文字 */
	TextView quoteText, replyText;

	// 语音听写对象
	SpeechRecognizer speechRecognizer;

	LoadingDialog loadingDialog;
	long recordStartTime;
	long recordEndTime;

	/**
	 * Field initializers run at construction, before onCreate, so this listener exists when
	 * createRecognizer is called.
	 */
	private InitListener speechInitListener = new SpeechInitListener(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new SoftInputHandler(this);
	int recordSeconds;
	String relatedText;
	/**
	 * setRecognizerParams replaces this with a fresh .wav path for each session, and the
	 * recognizer saves its audio there.
	 */
	String audioPath = "";
	String picPath = "";

	// 听写监听器
	RecognizerListener recognizerListener = new SpeechRecognizerListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq04_answer_details);
		// The speech utility is created before the recognizer on the next line, which needs it.
		SpeechUtility.createUtility(AQ04_Answer_Details.this, "appid=YOUR_IFLYTEK_APPID");
		// 使用SpeechRecognizer对象，可根据回调消息自定义界面
		speechRecognizer = SpeechRecognizer.createRecognizer(AQ04_Answer_Details.this, speechInitListener);
		// The player is created before the views, so playback callbacks always have an instance.
		initMediaPlayer();
		showTitle(getString(R.string.aq03_answer_title), R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.icon_more_item_bg);
		setImageButton(new DeleteQuestionListener(this), R.drawable.deletequestion);
		findViewById(R.id.line).setVisibility(View.GONE);

		items = new ArrayList<Answer>();
		// getExtras() must be non-null, so this screen has to be started with an id extra; a
		// missing isAsk defaults to 0.
		askId = getIntent().getExtras().getInt("id");
		isAsk = getIntent().getExtras().getInt("isAsk", 0);
		initViews();
		// Runs after initViews, so the list, adapter and header exist when the response reaches
		// requestCallback.
		networkManager.request(1, requestCallback);
	}

	/** 是否新答疑问题 1=是,0=否 */
	private int isAsk;

	/************************************** 初始化控件数据 **********************************************/

	private void initViews() {
		// Load-more is disabled, so new data arrives only through refresh.
		listView = (XListView) findViewById(R.id.listview);
		listView.setPullLoadEnable(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		adapter = new AnswerListAdapter(this, this, items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new RefreshLoadListener(this));
		listView.setDividerHeight(0);
		// Inflated with no parent; it is added to the list as a header later in this method.
		headerView = getLayoutInflater().inflate(R.layout.aq04_answer_header, null);
		avatarView = (ImageView) headerView.findViewById(R.id.avatar);
		iconView = (ImageView) headerView.findViewById(R.id.basic_icon);
		nicknameView = (TextView) headerView.findViewById(R.id.nickname);
		contentText = (TextView) headerView.findViewById(R.id.content);
		locationText = (TextView) headerView.findViewById(R.id.tv_info);
		emptyHintView = (TextView) headerView.findViewById(R.id.empty_hint);
		audioContainer = (LinearLayout) headerView.findViewById(R.id.su_ll_first);
		secondLayout = (LinearLayout) headerView.findViewById(R.id.su_ll_second);
		replyButton = (TextView) headerView.findViewById(R.id.reply_btn);
		headerView.findViewById(R.id.time).setVisibility(View.GONE);
		extraContainer = (LinearLayout) headerView.findViewById(R.id.container);
		bottomLayout = (LinearLayout) findViewById(R.id.aq_layout2);
		inputLayout = (LinearLayout) findViewById(R.id.aq_layout_input);
		voiceView = (ImageView) findViewById(R.id.aq_btn_voice);
		keyboardView = (ImageView) findViewById(R.id.aq_btn_keyboard);
		hintText = (TextView) findViewById(R.id.voice_hint);
		recordPanel = findViewById(R.id.aq_record_panel);
		hintLayout = findViewById(R.id.aq_record_volume_layout);
		hintIcon = (ImageView) findViewById(R.id.aq_record_hint_icon);
		volumeImage = (ImageView) findViewById(R.id.aq_record_volume);
		inputEdit = (EditText) findViewById(R.id.aq_input);
		// Taken from the edit box's context and kept for showing or hiding the keyboard.
		inputMethodManager = (InputMethodManager) inputEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);// 显示或者关闭打开
		toggleInputView = (ImageView) findViewById(R.id.aq_show_panel);
		iconView.setImageResource(R.drawable.answer_que_icon);
		/************************************** ActionListener **********************************************/
		listView.addHeaderView(headerView, null, false);
		// The header was added with isSelectable false, so tapping it is not treated as a list
		// item click; each listener below receives this activity.
		inputEdit.setOnTouchListener(new KeyboardTouchListener(this));
		listView.setOnLongClickListener(new NoopLongClickListener(this));
		replyButton.setOnClickListener(new CourseDetailsOpener(this));
		findViewById(R.id.opt_keyboard).setOnClickListener(new AskQuestionClickListener(this));
		toggleInputView.setOnClickListener(new ToggleInputClickListener(this));
		findViewById(R.id.btn_send).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.aq_btn_speak).setOnTouchListener(new VoiceTouchListener(this));
	}

	/**
	 * 刷新列表
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK or RESULT_FIRST_USER from a launched screen triggers a list refresh, while
		// RESULT_CANCELED leaves the list as it is.
		if (resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER) {
			listView.startRefresh();
		}
	}

	/************************************** 处理数据：逻辑处理 **********************************************/

	/**
	 * 分页
	 */
	int pageCount(int size) {
		// Ceiling division by a page size of 10: 25 gives 2 + 1 = 3, 20 gives 2, and 0 gives 0.
		return size % 10 == 0 ? size / 10 : size / 10 + 1;
	}

	/**
	 * 显示操作菜单
	 * @param view view
	 */
	public void showPopup(final TextView view, final int type, final int index, boolean isLast, int from) {
		ViewGroup contentView = (ViewGroup) getLayoutInflater().inflate(R.layout.action_pop, null);
		// Width rule: from 2 with type 1 uses width2 for a teacher and width1 otherwise; from 2
		// with type 3 uses action_popup_width; a teacher with from other than 0 uses width1; every
		// other case uses su_detail_popup_width.
		if (from == 2 && type == 1) {
			if (isTeacher) {
				popupWindow = new PopupWindow(contentView, hostActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_width2), LayoutParams.WRAP_CONTENT, true);
			} else
				{
				popupWindow = new PopupWindow(contentView, hostActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_width1), LayoutParams.WRAP_CONTENT, true);
			}
		} else if (from == 2 && type == 3) {
			popupWindow = new PopupWindow(contentView, hostActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_width), LayoutParams.WRAP_CONTENT, true);
		} else if (isTeacher && from != 0) {
			popupWindow = new PopupWindow(contentView, hostActivity.getResources().getDimensionPixelOffset(R.dimen.action_popup_width1), LayoutParams.WRAP_CONTENT, true);
		} else {
			popupWindow = new PopupWindow(contentView, hostActivity.getResources().getDimensionPixelOffset(R.dimen.su_detail_popup_width), LayoutParams.WRAP_CONTENT, true);
		}
		// 需要设置一下此参数，点击外边可消失
		popupWindow.setFocusable(true);
		// 设置点击窗口外边窗口消失
		popupWindow.setOutsideTouchable(true);
		// 设置此参数获得焦点，否则无法点击
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Lets the window resize when the soft keyboard opens while the popup is showing.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		int[] point = new int[2];
		view.getLocationInWindow(point);
		// The content is measured before it is shown so its height is known for placing it.
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int h = popupWindow.getContentView().getMeasuredHeight();
		// y = point[1] - h places the popup right above the tapped view; for the last row it moves
		// down 240 px, e.g. a view at y 1500 with h 200 gives 1300, or 1540 for the last row.
		if (!isLast) {
			popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, point[0], point[1] - h);
		} else {
			popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, point[0], point[1] - h + 240);
		}
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// Example: from 2 and type 1 for a non-teacher shows delete and line3 and hides confirm
		// and line4; a teacher also sees confirm and line4.
		if (from == 2 && type == 1) {
			contentView.findViewById(R.id.action_delete).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.action_line3).setVisibility(View.VISIBLE);
			if (isTeacher) {
				contentView.findViewById(R.id.action_confirm).setVisibility(View.VISIBLE);
				contentView.findViewById(R.id.action_line4).setVisibility(View.VISIBLE);
			} else {
				contentView.findViewById(R.id.action_confirm).setVisibility(View.GONE);
				contentView.findViewById(R.id.action_line4).setVisibility(View.GONE);
			}
		} else if (from == 2 && type == 3) {
			contentView.findViewById(R.id.action_confirm).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_line3).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_praise).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_line1).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_teach).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_line2).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_line4).setVisibility(View.VISIBLE);
		} else {
			contentView.findViewById(R.id.action_delete).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_line4).setVisibility(View.GONE);
			if (isTeacher && from != 0) {
				contentView.findViewById(R.id.action_confirm).setVisibility(View.VISIBLE);
				contentView.findViewById(R.id.action_line3).setVisibility(View.VISIBLE);
			} else {
				contentView.findViewById(R.id.action_confirm).setVisibility(View.GONE);
				contentView.findViewById(R.id.action_line3).setVisibility(View.GONE);
			}
		}
		// Listeners go on all five actions whatever their visibility; hidden ones cannot be
		// tapped, so their listeners never fire.
		contentView.findViewById(R.id.action_copy).setOnClickListener(new CopyAnswerListener(this, view));
		contentView.findViewById(R.id.action_praise).setOnClickListener(new ActionClickListener(this, type, index));
		contentView.findViewById(R.id.action_teach).setOnClickListener(new AskDetailsOpenListener(this));
		contentView.findViewById(R.id.action_confirm).setOnClickListener(new ConfirmActionListener(this));
		contentView.findViewById(R.id.action_delete).setOnClickListener(new DeleteConfirmListener(this, type));
	}

	/**
	 * 解析听写结果
	 */
	String parseRecognizerResult(RecognizerResult results) {
		// The text of this piece is parsed separately from the sn field that orders it.
		String result = SpeechResultParser.parseResult(results.getResultString());
		String sn = null;
		try {
			JSONObject resultJson = new JSONObject(results.getResultString());
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// LinkedHashMap keeps insertion order, so pieces join in arrival order and a repeated sn
		// replaces its text in place; if the JSON cannot be read, sn stays null and the piece is
		// stored under the null key.
		myIatResults.put(sn, result);
		// The whole text is rebuilt from every stored piece on each callback, so answerText always
		// holds the full dictation so far rather than only the latest piece.
		StringBuffer resultBuffer = new StringBuffer();
		for (String key : myIatResults.keySet()) {
			resultBuffer.append(myIatResults.get(key));
		}
		answerText = resultBuffer.toString();
		return answerText;
	}

	/** 识别结果 */
	String answerText = "";

	/**
	 * 语音听写参数设置
	 */
	final void setRecognizerParams() {
		// Each call builds a new file name under the AMR folder, so recordings never overwrite
		// each other.
		InputValidator inputValidator = new InputValidator();
		audioPath = inputValidator.getRootPath() + "/.233/233/" + "AMR" + File.separator + FileNameUtils.createFileName() + ".wav";

		/** 清空参数 */
		speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
		/** 设置听写引擎 */
		speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
		/** 设置返回结果格式 */
		speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		/** 设置语言 */
		speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		/** 设置采样率 */
		speechRecognizer.setParameter(SpeechConstant.SAMPLE_RATE, "8000");
		/** 设置语音前端点 */
		speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "10000");
		/** 设置语音后端点 */
		speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "10000");
		/** 设置标点符号 */
		speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "1");
		/** 设置音频保存格式 */
		speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
		/** 音频保存路径 */
		speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, audioPath);

		/** sdk后处理相关参数 */
		String personDictionary = "0";
		speechRecognizer.setParameter(SpeechConstant.ASR_DWA, personDictionary);
	}

	/************************************** 内部类 **********************************************/

	/**
	 * 网络访问回调
	 */
	NetworkCallback requestCallback = new AnswerDetailsCallback(this);

	/**
	 * Activity activity kill
	 */
	@Override
	protected void onDestroy() {
		// releasePlayer also stops any running animation; the recognizer is cancelled before it is
		// destroyed.
		super.onDestroy();
		releasePlayer();
		speechRecognizer.cancel();
		speechRecognizer.destroy();
	}

	/** 开始初始化播放器 */
	private void initMediaPlayer() {
		// 初始化
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
	}

	/** 释放播放器实例 */
	public void releasePlayer() {
		/** 停止动画 */
		stopAnimation();
		/** 释放播放器组件资源 */
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Unlike releasePlayer, the player is kept for reuse, and stop is called only while it is
	 * playing.
	 */
	final void stopPlayback() {
		/** 停止动画 */
		stopAnimation();
		/** 停止播放 */
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		}
	}

	/**
	 * 播放音频
	 */
	void playAudio(String filename, ImageView imageView) {
		// The animation starts before loading, and an IOException stops it again; stop then reset
		// returns the player to idle so a new source can be set, and prepare is synchronous, so
		// start runs on a loaded clip.
		startAnimation(imageView);
		try {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.setDataSource(filename);
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setLooping(false);
		} catch (IOException e) {
			stopAnimation();
			e.printStackTrace();
		}

	}

	/**
	 * 开始动画
	 */
	public void startAnimation(ImageView imageView) {
		// The view's background must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}

	/**
	 * 停止动画
	 */
	public void stopAnimation() {
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Runs when a clip ends: stops the animation, lets the adapter redraw its rows and
		// restores the play icon and background when both were set.
		stopAnimation();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (playIcon != null && audioLayout != null) {
			playIcon.setImageResource(R.anim.palying);
			audioLayout.setBackgroundDrawable(hostActivity.getResources().getDrawable(R.drawable.detail_audio_bg1));
		}
		// The supplementary section is rebuilt only when the question has entries.
		if (question.getOthers().size() > 0) {
			showSupplements(extraContainer);
		}
	}

	/**
	 * 显示补充问题
	 */
	void showSupplements(View item) {
		// The container is emptied first so repeated calls do not duplicate rows; for each entry,
		// audio wins over text and text over images. Example: entries [audio, text] give an audio
		// row without a divider, then a text row.
		extraContainer.removeAllViews();
		for (int i = 0; i < question.getOthers().size(); i++) {
			if (question.getOthers().get(i).getAudio() != null) {
				showAudioItem(question.getOthers().get(i).getAudio(), i);
			} else if (question.getOthers().get(i).getFont() != null) {
				// The item parameter is overwritten here; its passed-in value is never read.
				item = LayoutInflater.from(hostActivity).inflate(R.layout.text_layout, null);
				TextView content = (TextView) item.findViewById(R.id.text_content);
				content.setText("补充问题：" + question.getOthers().get(i).getFont().getContext().toString());
				// 点击查看不完整文字
				content.setOnClickListener(new ChapterSelectListener(this, i, content));
				extraContainer.setVisibility(View.VISIBLE);
				extraContainer.addView(item);
			} else if (question.getOthers().get(i).getImages() != null) {
				new ImageRowBuilder().populateImages(hostActivity, (ArrayList) question.getOthers().get(i).getImages(), extraContainer, false);
			}
		}
	}

	/**
	 * 显示语音补充问题
	 */
	private void showAudioItem(AudioInfo info, final int index) {
		// Adds a label row and then an audio row; the label's divider shows only for index above
		// 0, and the empty hint is hidden.
		View audioView = LayoutInflater.from(hostActivity).inflate(R.layout.su_layout_audio1, null);
		answerItemLayout = (RelativeLayout) audioView.findViewById(R.id.item1_ll1);
		timeView = (TextView) audioView.findViewById(R.id.tv_time);
		TextView text = (TextView) audioView.findViewById(R.id.audio_content);
		text.setText(info.getContext());
		// The duration is drawn in grey and followed by a double-quote mark.
		Spanned time = Html.fromHtml("<font color=#a0a0a0>" + info.getDuration() + "\"</font>");
		timeView.setText(time);
		answerItemLayout.setOnClickListener(new AudioToggleListener(this, audioView, info));
		text.setOnClickListener(new SelectItemListener(this, info, text));
		View textLayout = LayoutInflater.from(hostActivity).inflate(R.layout.text_layout, null);
		TextView textView = (TextView) textLayout.findViewById(R.id.text_content);
		if (index > 0) {
			textLayout.findViewById(R.id.text_line).setVisibility(View.VISIBLE);
		} else {
			textLayout.findViewById(R.id.text_line).setVisibility(View.GONE);
		}
		textView.setText("补充问题：");
		extraContainer.addView(textLayout);
		extraContainer.addView(audioView);
		extraContainer.setVisibility(View.VISIBLE);
		emptyHintView.setVisibility(View.GONE);
	}

}
