/*
 * Runs a barcode-scanning screen in which the camera preview feeds a CaptureActivityHandler, and
 * decoded results come back through handleDecode. Each result triggers a beep and vibration and is
 * re-decoded from ISO-8859-1 to GB2312 where possible. Its last "#" segment is then decrypted into
 * JSON that may navigate within the app; otherwise the full text goes to a network request. The
 * camera and handler open in onResume, either directly or once the surface exists, and are
 * released in onPause. A gallery image picked through the right icon is handed to
 * CaptureResultHandler after a delay.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.bravoza.library.code.camera.CameraManager;
import com.bravoza.library.code.decoding.CaptureActivityHandler;
import com.bravoza.library.code.decoding.CaptureCallback;
import com.bravoza.library.code.decoding.InactivityTimer;
import com.bravoza.library.code.view.ViewfinderView;
import com.bravoza.library.methods.crypto.Decryptor;
import com.bravoza.library.methods.util.DigestUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Vector;

import org.json.JSONObject;

/**
 * 扫描界面
 */
@SuppressLint({ "HandlerLeak", "NewApi", "DefaultLocale" }) public class E05_CaptureActivity extends BaseActivity implements CaptureCallback {

	// Created in initCamera, discarded in onPause and returned by getHandler, so it is null
	// whenever the camera is closed or failed to open.
	CaptureActivityHandler			captureHandler;
	private ViewfinderView			viewfinderView;
	// Read in onResume to decide whether the camera can open at once or must wait for the surface
	// callback.
	boolean							hasSurface;
	// Reset to null on every resume and passed as is to a new CaptureActivityHandler, together
	// with characterSet.
	private Vector<BarcodeFormat>	decodeFormats;
	private String					characterSet;
	private InactivityTimer			inactivityTimer;
	private MediaPlayer				beepPlayer;
	private boolean					playBeep;
	private boolean					vibrate;
	/**
	 * 扫描加载对话框
	 */
	LoadingDialog					dialog;
	/**
	 * 闪光灯是否打开
	 */
	boolean							flashOn;

	@Override public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.a05_capture);

		// 初始化 CameraManager
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.capture_container);

		bindClickListeners();

		hasSurface = false;
		// Created once per activity instance and shut down only in onDestroy; handleDecode reports
		// each non-null result to it.
		inactivityTimer = new InactivityTimer(this);
	}

	/**
	 * 绑定相关控件动作
	 */
	private void bindClickListeners() {
		// Each listener gets this activity so it can reach its state and methods.
		findViewById(R.id.iconbar_left).setOnClickListener(new CaptureBackClickListener(this));
		findViewById(R.id.iconbar_right).setOnClickListener(new CapturePickImageClickListener(this));
		findViewById(R.id.iconbar_middle).setOnClickListener(new CaptureToggleClickListener(this));

	}

    /**
     * 更新闪光键的各种属性，如按压效果、闪光灯开关状态等
     */
    protected void updateFlashButton() {
        Button btnFlash = (Button) findViewById(R.id.iconbar_middle);

        // Relies on CameraManager.init having run in onCreate, since get() is used here.
        if (flashOn) {
            CameraManager.get().openFlashlight();
            btnFlash.setBackgroundResource(R.drawable.icon_flash_on);
        } else {
            CameraManager.get().closeFlashlight();
            btnFlash.setBackgroundResource(R.drawable.icon_flash_off);
        }
    }

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2 is handled, and resultCode is not checked, so any non-null data is
		// processed.
		if (requestCode == 2) {
			if (data != null) {
				String[] proj = {
					MediaStore.Images.Media.DATA
				};

				CursorLoader loader = new CursorLoader(hostActivity, data.getData(), proj, null, null, null);

				// Called directly, so the media query runs synchronously on the calling thread.
				Cursor cursor = loader.loadInBackground();

				String selectImage = null;
				try {
					int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					// getColumnIndex returns -1 when the column is absent; selectImage then stays
					// null and no message is posted.
					if (column_index >= 0 && cursor.moveToFirst()) {
						selectImage = cursor.getString(column_index);
					}
				} finally {
					cursor.close();
				}

				if (selectImage != null) {
					CaptureResultHandler resultHandler = new CaptureResultHandler(this, selectImage);
					// Posts message 1 with a 1000 ms delay; the handler holds the image path.
					resultHandler.sendEmptyMessageDelayed(1, 1000);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		// If the surface survived a pause, no surfaceCreated callback will come, so the camera
		// must be opened here.
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(new CaptureSurfaceCallback(this));
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes both disable the beep, while vibrate stays true.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;

		// The flash is always off after resuming, and updateFlashButton closes the flashlight to
		// match.
		flashOn = false;
		updateFlashButton();
	}

	@Override protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			// Nulling the field makes the next initCamera build a fresh handler instead of reusing
			// a quit one.
			captureHandler.quit();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	/**
	 * 释放相关资源
	 */
	@Override protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * 初始化相机
	 * 
	 * @param surfaceHolder
	 */
	void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (Exception ioe) {
            // Returning here leaves captureHandler null, so getHandler yields null until a later
            // open succeeds.
            DialogHelper.showOneButtonRes(hostActivity, R.string.title_warning, getString(R.string.cam_error), R.string.btn_confirm, new CaptureCloseClickListener(this));
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	@Override public Handler getHandler() {
		return captureHandler;
	}

	@Override public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * 处理扫描扫描结果转换成url进行转发
	 * @param rawResult
	 * @param barcode barcode
	 */
	@Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
		// A result without text is not processed; message 1048585 goes back to the capture handler
		// instead.
		if (rawResult.getText() == null) {
			captureHandler.sendEmptyMessage(1048585);
		} else {
			inactivityTimer.onActivity();
			playBeepAndVibrate();
			String code = rawResult.getText().trim();
			String rdata = fixEncoding(code);
			// split drops trailing empty strings: "abc#XYZ" gives code "XYZ", and "abc#" gives
			// code "abc".
			if (rdata.contains("#")) {
				String[] parts = rdata.split("#");
				code = parts[parts.length - 1];
			} else {
				code = rdata;
			}
			String salt = "YOUR_DECODE_SECRET";
			DigestUtil digestUtil = new DigestUtil();
			// The key is the first 8 characters of the salt's digest, lowercased, and its bytes go
			// to the decryptor.
			String key = digestUtil.digest(salt).substring(0, 8);
			key = key.toLowerCase();
			Decryptor decryptor = new Decryptor();
			String dec = decryptor.decrypt(code, key.getBytes());
			// A null decryption, JSON that fails to parse, or navigateTo returning false all fall
			// through to the network request.
			if (dec != null) {
				try {
					JSONObject codeobj = new JSONObject(dec);
					int type = codeobj.optInt("type");
					String data = codeobj.optString("data");
					if (appSession.navigateTo(hostActivity, type, data, 0)) {
						return;
					}

				} catch (Exception e) {
				}
			}
			// The request gets rdata, the whole re-decoded text, not just the last "#" segment.
			networkManager.request(1, new UrlResultHandler(this, rdata));
		}
	}

	/**
	 * 判断Url是否能够到达
	 * @param url
	 * @return 是否可达
	 */
	public boolean isUrlReachable(String url) {
		boolean result = false;
		try {
			URL u = new URL(url);
			HttpURLConnection huc = (HttpURLConnection) u.openConnection();
			// getResponseCode connects and blocks until a response arrives; only status 200 to 299
			// counts as reachable, and any exception gives false.
			int code = huc.getResponseCode();
			if (code >= 200 && code < 300) {
				result = true;
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 初始化提示音
	 */
	private void initBeepSound() {
		// The player is built only once and only while beeping is enabled; later resumes keep the
		// existing one.
		if (playBeep && beepPlayer == null) {
			// Lets the hardware volume keys adjust the music stream the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				beepPlayer.setVolume(0.1f, 0.1f);
				beepPlayer.prepare();
			} catch (IOException e) {
				// On a load failure the player is dropped, so playBeepAndVibrate skips the sound
				// but still vibrates.
				beepPlayer = null;
			}
		}
	}

	/**
	 * 播放声音与震动效果
	 */
	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	/**
	 * 处理扫描结果
	 * @param str
	 * @return 转换后的文本
	 */
	private String fixEncoding(String str) {
		try {
			Charset charset = Charset.forName("ISO-8859-1");
			CharsetEncoder encoder = charset.newEncoder();
			// Only text that fits ISO-8859-1 is reinterpreted; for "abc" the bytes are plain ASCII
			// and GB2312 decodes them unchanged.
			if (encoder.canEncode(str)) {
				// 可按 ISO-8859-1 编码时，按 GB2312 重新解码
				str = new String(str.getBytes("ISO-8859-1"), "GB2312");
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// If a charset is unsupported, the result is an empty string.
			str = "";
		}

		return str;
	}
}
