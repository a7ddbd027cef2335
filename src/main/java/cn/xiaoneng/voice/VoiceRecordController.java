/*
 * Holds the shared state of a voice-recording session and the views of its dialog, which
 * RecordTouchListener, RecordTimerTask and RecordHandler all read and write. bind attaches the
 * touch listener to a button. A press calls createDialog and then startTimer, whose thread posts
 * to handler, and handler in turn calls updateVolumeImage, showDialog and resetTimer. The timer
 * thread keeps looping only while state stays 1.
 */
package cn.xiaoneng.voice;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.xiaoneng.util.Logger;

import com.xiaoneng.xnchatui.R;

import java.io.File;

public class VoiceRecordController {
	private static VoiceRecordController instance = null;

	Button button;

	TextView volumeIcon;
	TextView cancelHint;
	TextView tooShortHint;

	/**
	 * Y positions in pixels of the press and of the latest move; a difference above 100 means the
	 * user slid up to abandon the clip.
	 */
	float startY;
	float currentY;

	public int state = 0;

	/** 无录音动作 */  
	private final int STATE_NONE = 0;  
	/** 正在录音 */  
	private final int STATE_START = 1;  
	private final int STATE_PAUSED = 2; 
	private final int STATE_STOP = 3;  
	private final int STATE_DONE = 4; 
	private final int STATE_ERROR = 5;

	AudioRecorder recorder;
	File audioFile; // 文件路径
	@SuppressWarnings("unused")
	String audioPath = null;
	@SuppressWarnings("unused")
	float duration = 0.0F;
	public long startTime = 0;
	Context context;

	Dialog dialog;
	
	private Thread recordThread;

	/**
	 * Set to 1 when starting a recording throws, and reset to 0 on each press.
	 */
	int error = 0;

	String sessionId = null;

	/**
	 * Index of the countdown image now shown, or -1 before any has been shown.
	 */
	int lastVolumeLevel = -1;

	/**
	 * Only ACTION_CANCEL sets this to true; every other action clears it.
	 */
	boolean cancelled = false;
	private String tempText = null;

	String releaseToTalkText = null;
	String slideToCancelText = null;
	/**
	 * 倒计时图片
	 */
	int[] volumeImages =  new int[]{R.drawable.ll9, R.drawable.ll8,
			R.drawable.ll7, R.drawable.ll6, R.drawable.ll5, R.drawable.ll4,
			R.drawable.ll3, R.drawable.ll2, R.drawable.ll1, R.drawable.ll0};


	/**
	 * Creates the shared instance on the first call and returns that same object afterward.
	 */
	public static VoiceRecordController getInstance() {
		if (null == instance) {
			instance = new VoiceRecordController();
		}
		return instance;
	}

	public VoiceRecordController() {
		super();
	}

	/**
	 * Must run before any touch, because the context stored here supplies the dialog and string
	 * resources.
	 */
	public void bind(Context context, Button thisButton, String currSessionId) {
		sessionId = currSessionId;
		button = thisButton;
		this.context = context;
		button.setOnTouchListener(new RecordTouchListener(this, context));
	}

	final void resetRecording() {
		
		// Requires that createDialog has already run, since dialog is used directly here.
		if (dialog.isShowing()) {
			dialog.dismiss();
			button.setText(context.getResources().getString(
					R.string.xn_sdk_presstalk));
			button.setBackgroundResource(R.drawable.record1);
		}
		try {
			// Any failure from stopping, including when no recorder exists, is swallowed.
			recorder.stopRecording();
		} catch (Exception ex) {
			;
		}
	}

	public boolean isDialogShowing(){
		if(dialog!=null){
			return dialog.isShowing();
		}
		return false;
	}
	void createDialog() {
		dialog = new Dialog(context, R.style.DialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.xn_dialog_myvioce);
		volumeIcon = (TextView) dialog.findViewById(R.id.dialog_img);

		cancelHint = (TextView) dialog.findViewById(R.id.dialog_img2);

		tooShortHint = (TextView) dialog.findViewById(R.id.dialog_img3);
		releaseToTalkText= context.getResources().getString(R.string.xn_releasetotalk);
		slideToCancelText= context.getResources().getString(R.string.xn_fingerslip_totalk);
		// The user cannot dismiss the dialog; only the handler and resetRecording close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}

	void showDialog() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
	/**
	 * 更换录音时时振幅
	 */
	void updateVolumeImage() {
		double amplitude = recorder.getAmplitude();
		Logger.logInfo("振幅展示", "setDialogImage=" + amplitude);
		volumeIcon.setText(slideToCancelText);//换回 手指上滑，取消发送

		// For example, an amplitude of 4000 selects sy5. A value of exactly 1000, or of 10 and
		// below, matches no range and keeps the previous image.
		if (amplitude > 10 && amplitude < 1000) {
			volumeIcon.setBackgroundResource(R.drawable.sy7);
		} else if (amplitude > 1000 && amplitude < 3200) {
			volumeIcon.setBackgroundResource(R.drawable.sy6);
		} else if (amplitude > 3200 && amplitude < 5000) {
			volumeIcon.setBackgroundResource(R.drawable.sy5);
		} else if (amplitude > 5000 && amplitude < 8000) {
			volumeIcon.setBackgroundResource(R.drawable.sy4);
		} else if (amplitude > 8000 && amplitude < 14000) {
			volumeIcon.setBackgroundResource(R.drawable.sy3);
		} else if (amplitude > 14000 && amplitude < 20000) {
			volumeIcon.setBackgroundResource(R.drawable.sy2);
		} else if (amplitude > 20000) {
			volumeIcon.setBackgroundResource(R.drawable.sy1);
		}
	}

	/** 定时器功能实现 */
	private Runnable timerTask = new RecordTimerTask(this);
	int elapsedTicks = 0;

	/**
	 * 开始定时任务
	 */
	void startTimer(Context thisContext) {
		context = thisContext;
		// A Thread can be started only once, so resetTimer clears this field and the next press
		// builds a fresh thread. Starting a finished thread again would throw
		// IllegalThreadStateException.
		if (recordThread == null) {
			recordThread = new Thread(timerTask);
		}
		recordThread.start();

	}

	/**
	 * 重置定时器
	 */
	void resetTimer() {
		// Clearing startTime makes getElapsedSeconds return -1 until the next timer thread sets a
		// new start.
		startTime = 0;
		recordThread = null;
	}

	/**
	 * 获取计时器的时长
	 * 
	 * @return 已录音的秒数，未开始计时返回-1
	 */
	@SuppressWarnings("unused")
	final float getElapsedSeconds() {
		// Returns -1 until the timer thread sets startTime; otherwise, for example, 2500 ms after
		// the start it returns 2.5.
		if (startTime <= 0) {
			return -1;
		} else {
			long endTime = System.currentTimeMillis();
			return (endTime - startTime) / 1000f;
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the controller, so the
	 * controller must be built on the UI thread for the handler to update views.
	 */
	Handler handler =  new RecordHandler(this);
}
