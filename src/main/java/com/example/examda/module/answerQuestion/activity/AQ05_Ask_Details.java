/*
 * Shows one asked question and its supplementary entries in a pull-to-refresh list, takes voice or
 * text input from the user, and plays attached audio clips. onCreate starts the speech service,
 * the recognizer and the media player before it builds the views and issues request 1 through
 * uploadListener. The handler, listener and adapter objects are all built with this activity and
 * read or write its package-private fields. Recognition results arrive in pieces, and
 * parseRecognizerResult merges them in order. All playback goes through the single mediaPlayer0,
 * whose completion callback resets the play icons and rebuilds the supplementary list from
 * answerData.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.module.answerQuestion.entitys.AudioInfo;
import com.example.examda.module.answerQuestion.entitys.Question;
import com.example.examda.module.answerQuestion.adapter.ImageRowBuilder;
import com.example.examda.module.answerQuestion.adapter.SpeechResultParser;
import com.example.examda.module.newQuesBank.utils.FileNameUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.InputValidator;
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
 * 询问详情
 */
@SuppressLint("HandlerLeak")
public class AQ05_Ask_Details extends BaseActivity implements MediaPlayer.OnCompletionListener {
    boolean isPlaying = false;
	boolean isListening=false;
    private boolean isUploading=false;
    private RelativeLayout supplementContainer;
    private ImageView supplementIcon;
    TextView titleText;
    TextView contentText;
    private LinearLayout extraRow;
    private ImageView questionImage;

	ImageView headerImage;
	ImageView voiceButton;
	ImageView playIcon;
	XListView listView;
	private View headerView;
	LinearLayout timeRow;
	LinearLayout gradeRow;
	LinearLayout voiceLayout;
	LinearLayout textLayout;
	EditText inputEdit;
	ImageView micButton;
	ImageView sendButton;
	TextView hintText;
	TextView timeText;
	TextView gradeText;
	TextView subjectText;
	TextView expandText;
	TextView emptyText;
	RelativeLayout playContainer;
	LinearLayout answerContainer;
	InputMethodManager inputMethodManager;
	List<Object> items;

	Question answerData;
	AnswerListAdapter2 adapter;
	Answer questionData;

	MediaPlayer mediaPlayer0;
	private AnimationDrawable voiceAnimation;
	int pageNumber=1;
	int questionId;
	int sortType=0;
	LoadingDialog loadingDialog;

    /**
     * Ordered by insertion, so joining the values follows the order in which result pieces first
     * arrived. A later piece with the same sn key replaces the earlier text in place rather than
     * appending.
     */
    HashMap<String, String> resultMap  = new LinkedHashMap<String, String>();

    private String engineType = "cloud";
    /**
     * Rebuilt with a fresh file name each time setRecognizerParams runs, so each recording goes to
     * its own file.
     */
    String audioPath="";
    String resultText = "";
    String tempText = "";

    PopupWindow popupWindow;
    long recordStartTime;
    long recordEndTime;
    int selectedIndex;
    int pageIndex;
    
    SpeechRecognizer recognizer;
    /**
     * One callback serves both network requests: id 1 on create and id 2 after an OK activity
     * result.
     */
    NetworkCallback uploadListener = new AskDetailsTaskCallback(this);
    private InitListener initListener = new SpeechInitListener2(this);
    Handler resultHandler = new AskDetailsHandler(this);
    RecognizerListener recognizerListener = new AskSpeechListener(this);
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new FocusInputHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aq05_ask_details);
		// The speech utility has to exist before SpeechRecognizer.createRecognizer is called on
		// the next line.
		SpeechUtility.createUtility(this, "appid=" + "YOUR_APP_ID");
		 recognizer = SpeechRecognizer.createRecognizer(this, initListener);
		// Creates the player before any view or callback can ask for playback.
		initMediaPlayer();
		showTitle(getString(R.string.aq05_ask_details_title), R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.btn_arrow_red_left);
		items=new ArrayList<Object>();
		// Requires the launching intent to carry extras; without them getExtras() returns null and
		// the activity fails here.
		questionId=getIntent().getExtras().getInt("id");
		initViews();
		listView.setAdapter(adapter);
		networkManager.startRequest(1, uploadListener);
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.list_askdetails);
        listView.setPullLoadEnable(false);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
		adapter=new AnswerListAdapter2(this, this, items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new AskDetailsRefreshListener(this));
		listView.setDividerHeight(0);
		// Inflated with no parent and added further down as a non-selectable list header, so taps
		// on it are not reported as item clicks.
		headerView = getLayoutInflater().inflate(R.layout.aq05_ask_details_header, null);
		headerImage = (ImageView) headerView.findViewById(R.id.headerimg);
		questionImage = (ImageView) headerView.findViewById(R.id.ask_answerqusetion_qustionimg);
		timeText = (TextView) headerView.findViewById(R.id.aq05_ask_details_time_text);
		gradeText = (TextView) headerView.findViewById(R.id.grade);
		subjectText = (TextView) headerView.findViewById(R.id.subject);
		emptyText = (TextView) headerView.findViewById(R.id.empty);
		expandText = (TextView) headerView.findViewById(R.id.expand);
		timeRow = (LinearLayout) headerView.findViewById(R.id.timelayout);
		gradeRow = (LinearLayout) headerView.findViewById(R.id.gradelayout);
		answerContainer = (LinearLayout) headerView.findViewById(R.id.playlayout);
		extraRow = (LinearLayout) headerView.findViewById(R.id.other);
		headerView.findViewById(R.id.sanjiao).setVisibility(View.GONE);
		voiceLayout = (LinearLayout) findViewById(R.id.voiceinputlayout);
		textLayout = (LinearLayout) findViewById(R.id.textinputlayout);
		micButton = (ImageView) findViewById(R.id.aq05_ask_details_mic_button);
		sendButton = (ImageView) findViewById(R.id.aq05_ask_details_send_button);
		hintText = (TextView) findViewById(R.id.voicehint);
		inputEdit = (EditText) findViewById(R.id.content);
		// Kept so that listeners can show or hide the soft keyboard for inputEdit.
		inputMethodManager = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		voiceButton = (ImageView) findViewById(R.id.answerquestion_keyboard_button);
		listView.addHeaderView(headerView, null, false);
		questionImage.setImageResource(R.drawable.ico_course_queask_ask);
		expandText.setOnClickListener(new CourseDetailsClickListener(this));
		inputEdit.setOnTouchListener(new InputTouchListener(this));
		findViewById(R.id.askquestion_select_button).setOnClickListener(
				new ReplyQuestionClickListener(this));
		voiceButton.setOnClickListener(new VoiceInputToggleListener(this));
		findViewById(R.id.aq05_ask_details_view).setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.aq05_ask_details_view_2).setOnTouchListener(new VoiceRecordTouchListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result triggers the refresh request; cancelled results leave the list
		// unchanged.
		if (resultCode==RESULT_OK) {
			networkManager.startRequest(2, uploadListener);
		}
	}

	//according the real number return page number
	int pageCount(int num) {
		// Rounds up to whole pages of ten. For example, num=25 gives 25/10+1 = 3, num=20 gives
		// exactly 2, and num=0 gives 0.
		return num % 10 == 0 ? num / 10 : num / 10 + 1;
	}


    /**
     * Keys each partial result by its "sn" field and then concatenates every stored piece in map
     * order. The full text so far is returned and also kept in resultText.
     */
    String parseRecognizerResult(RecognizerResult recognizerResult){
        String text = SpeechResultParser.parseResult(recognizerResult.getResultString());

        String sn = null;

        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            // If the JSON cannot be parsed, sn stays null and the text is stored under the null
            // key, which LinkedHashMap allows.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultMap.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }

        resultText = resultBuffer.toString();

        return resultText;
    }


    /**
     * Must run before each recognition session. It picks a new audio file path and pushes all
     * engine settings to the recognizer.
     */
    final void setRecognizerParams(){
        audioPath = new InputValidator().getRootPath() + "/.233/233/AMR" + File.separator + FileNameUtils.createFileName() + ".wav";
        // Clearing all parameters first means no setting from an earlier session carries over into
        // this one.
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
        recognizer.setParameter(SpeechConstant.RESULT_TYPE,"json");
        recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // Audio is captured at 8000 Hz and saved in WAV format to audioPath.
        recognizer.setParameter(SpeechConstant.SAMPLE_RATE, "8000");
        // Both endpoint timeouts are set to 10000 ms of silence, at the start and at the end of
        // speech.
        recognizer.setParameter(SpeechConstant.VAD_BOS, "10000");
        recognizer.setParameter(SpeechConstant.VAD_EOS, "10000");
        recognizer.setParameter(SpeechConstant.ASR_PTT, "1");
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, audioPath);
        recognizer.setParameter(SpeechConstant.ASR_DWA, "0");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player before tearing down the recognizer. Both objects are assumed to
        // exist because onCreate creates them.
        releasePlayer();
        recognizer.cancel();
        recognizer.destroy();
    }

    /**
     * Frees any previous player before creating a new one, so only one MediaPlayer is ever held.
     * Registering this activity as the completion listener routes the end of every clip to
     * onCompletion.
     */
    private void initMediaPlayer() {
        if (mediaPlayer0 != null) {
            mediaPlayer0.reset();
            mediaPlayer0.release();
            mediaPlayer0 = null;
        }
        mediaPlayer0 = new MediaPlayer();
        mediaPlayer0.setOnCompletionListener(this);

    }

	/**
	 * Halts the current clip but keeps mediaPlayer0 alive for reuse, unlike releasePlayer.
	 */
	final void stopPlayback() {
		stopAnimation();
		if (mediaPlayer0 != null && mediaPlayer0.isPlaying()) {
			mediaPlayer0.stop();
		}
	}

	/**
	 * After this call mediaPlayer0 is null, so playAudio must not run again until initMediaPlayer
	 * recreates it.
	 */
	public void releasePlayer() {
		stopAnimation();
		if (mediaPlayer0 != null) {
			mediaPlayer0.stop();
			mediaPlayer0.release();
			mediaPlayer0 = null;
		}
	}

    /**
     * Starts the icon animation first, then stops and resets the player so it can accept a new
     * data source. The clip is prepared synchronously, so a remote path blocks the calling thread
     * until it is ready.
     */
    void playAudio(String path, ImageView anim) {
        startAnimation(anim);
        try {
            mediaPlayer0.stop();
            mediaPlayer0.reset();
            mediaPlayer0.setDataSource(path);
            mediaPlayer0.prepare();
            mediaPlayer0.start();
            mediaPlayer0.setLooping(false);
        } catch (IOException e) {
            // On a load failure the completion path runs anyway, which stops the animation and
            // restores the icons.
            onCompletion(mediaPlayer0);
            e.printStackTrace();
        }
    }

	/**
	 * The view's background must be an AnimationDrawable, or the cast fails. Keeping it in
	 * voiceAnimation lets stopAnimation stop whichever animation was started last.
	 */
	public void startAnimation(ImageView anim) {
		voiceAnimation = (AnimationDrawable) anim.getBackground();
		voiceAnimation.start();
	}

	public void stopAnimation() {
		if (voiceAnimation != null && voiceAnimation.isRunning()) {
			voiceAnimation.stop();
		}
	}

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Runs both at the natural end of a clip and after a failed load, so every step here must
        // be harmless when nothing was playing.
        stopAnimation();
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        if (playIcon!=null && playContainer!=null) {
            playIcon.setImageResource(R.anim.palying);
            playContainer.setBackgroundDrawable(hostActivity.getResources().getDrawable(R.drawable.btn_voice_pressed));
        }
        // Rebuilds the supplementary rows so that play states drawn inside them are reset too.
        // answerData must already be loaded at this point.
        if (answerData.getOthers().size()>0) {
            showAnswers(answerContainer);
        }
    }

	/**
	 * Clears the container, then for each entry in answerData.getOthers() adds either an audio row
	 * or a text row, with audio taking priority. Any images for the entry are appended after its
	 * row.
	 */
	void showAnswers(View view) {
		answerContainer.removeAllViews();
		for (int i = 0; i < answerData.getOthers().size(); i++) {
			if (answerData.getOthers().get(i).getAudio()!=null) {
				addAnswerView(answerData.getOthers().get(i).getAudio(),i);
			}else if (null!=answerData.getOthers().get(i).getFont()) {
                View itemView= LayoutInflater.from(hostActivity).inflate(R.layout.aq05_ask_details_item, null);
                TextView textView=(TextView) itemView.findViewById(R.id.aanswerquestion_item_text);
                textView.setText("补充问题："+answerData.getOthers().get(i).getFont().getContext().toString());
                // The divider view appears only before the second and later entries, so the first
                // entry has no separator above it.
                if (i > 0) {
                    itemView.findViewById(R.id.aq_item_view_answerquestion).setVisibility(View.VISIBLE);
                }else {
                    itemView.findViewById(R.id.aq_item_view_answerquestion).setVisibility(View.GONE);
                }
                answerContainer.addView(itemView);
            }
            //检测回答中是否含有图片
            if (null!=answerData.getOthers().get(i).getImages()) {
                // Runs independently of the audio/text choice, so an entry can contribute both a
                // row and a set of images.
                new ImageRowBuilder().populateImages(hostActivity, (ArrayList) answerData.getOthers().get(i).getImages(), answerContainer, false);
            }
        }
	}

	/**
	 * Adds a label row and then a playable audio row for one entry. The supplementContainer,
	 * supplementIcon, contentText and titleText fields are overwritten on every call, so they
	 * always point to the most recently built row.
	 */
	@SuppressWarnings("deprecation")
	private void addAnswerView(final AudioInfo audioInfo, int i) {
		View view = LayoutInflater.from(hostActivity).inflate(R.layout.aq05_ask_details_view, null);
		supplementContainer = (RelativeLayout) view.findViewById(R.id.questionplaylayout);
		supplementIcon=(ImageView) view.findViewById(R.id.playIcon);
		contentText = (TextView) view.findViewById(R.id.aq05_ask_details_content_text);
		titleText = (TextView) view.findViewById(R.id.result);
		titleText.setText(audioInfo.getContext());
		// Shows the duration in grey, followed by a double-quote mark.
		Spanned text=Html.fromHtml("<font color=#a0a0a0>"+audioInfo.getDuration()+"\"</font>");
		contentText.setText(text);
		// Each row gets its own listener holding that row's view and audio info, so taps play the
		// correct clip even though the fields are overwritten.
		supplementContainer.setOnClickListener(new ContentAudioClickListener(this, view, audioInfo));
		View answerItem = LayoutInflater.from(hostActivity).inflate(R.layout.aq05_ask_details_item, null);
		TextView textView=(TextView) answerItem.findViewById(R.id.aanswerquestion_item_text);
		if (i > 0) {
			answerItem.findViewById(R.id.aq_item_view_answerquestion).setVisibility(View.VISIBLE);
		}else {
	         answerItem.findViewById(R.id.aq_item_view_answerquestion).setVisibility(View.GONE);
		}
		textView.setText("补充问题：");
		answerContainer.addView(answerItem);
		answerContainer.addView(view);
		// Adding any audio row makes the container visible and hides the empty-state text.
		answerContainer.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
	}
}
