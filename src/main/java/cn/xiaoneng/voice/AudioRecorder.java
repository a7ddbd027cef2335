/*
 * Records microphone audio as AMR-NB into a file under the configured audio directory and reports
 * how long the recording ran. Each instance is used once: stopRecording posts a RecorderReleaser
 * two seconds later, which releases the MediaRecorder and sets the field to null. A new recording
 * therefore needs a new AudioRecorder, and getAmplitude checks for null.
 */
package cn.xiaoneng.voice;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import cn.xiaoneng.config.SdkInitHelper;
import cn.xiaoneng.util.Logger;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
	MediaRecorder recorder = new MediaRecorder();
	private String path;
	private long startTime = 0;

	public AudioRecorder(String thisPath) {
		path = this.resolvePath(thisPath);
	}

	public String resolvePath(String voicePath) {
		String filePath = "";
		// A name with no dot gets ".amr", so "123as" becomes "123as.amr". The setting is joined
		// without a separator, so it must already end with one.
		if (!voicePath.contains(".")) {
			voicePath = voicePath + ".amr";
		}
		filePath = SdkInitHelper.getSettings().get("xn_audio_dir")
				+ voicePath;
		return filePath;
	}

	public String startRecording() throws IOException {
		String state = android.os.Environment.getExternalStorageState();
		if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
			Logger.logWarn("SD Card is not mounted,It is  " + state + ".");
			return null;
		}
		File directory = new File(path).getParentFile();
		if (!directory.exists() && !directory.mkdirs()) {
			Logger.logWarn("Path to file could not be created");
			return null;
		}

		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setAudioSamplingRate(8000);
		recorder.setOutputFile(path);
		// MediaRecorder has to be configured in this order and prepared before start; otherwise it
		// throws IllegalStateException.
		recorder.prepare();
		startTime = System.currentTimeMillis();
		recorder.start();
		return path;
	}

	public float stopRecording() {
		float seconds = 0;
		try {
			recorder.stop();
			long endTime = System.currentTimeMillis();
			// The duration is measured by wall clock, so stopping 2500 ms after start gives 2.5.
			// If stop throws, 0 is returned.
			float elapsed = (endTime - startTime) / 1000f;
			if (elapsed < 0 && startTime <= 0) {
				elapsed = 0;
			}
			seconds = elapsed;
		} catch (Exception e) {
			Logger.logWarn("Exception ", e.toString());
		} finally {
			(new Handler()).postDelayed(new RecorderReleaser(this), 2000);
		}
		return seconds;
	}

	public double getAmplitude() {
		if (recorder != null) {
			double thisAmplitude = recorder.getMaxAmplitude();
			Logger.logInfo("振幅展示", "AudioRecorder,thisAmplitude="+thisAmplitude);
			return thisAmplitude;
		}
		return 0;
	}
}
