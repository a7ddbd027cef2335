/*
 * Receives iFlytek speech-recognizer callbacks for the ask-details screen. It maps volume levels
 * to six mic images and reports errors as toasts. On the final non-empty result it converts the
 * WAV recording at activity.audioPath to AMR, stores the result in tempText and sends request 10.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.adapter.AudioFormatConverter;
import com.example.examda.view.ToastUtil;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import java.io.IOException;

class AskSpeechListener implements RecognizerListener {
    final AQ05_Ask_Details activity;

    AskSpeechListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onError(SpeechError error) {
        ToastUtil.showToast(this.activity.hostActivity, error.getPlainDescription(true));
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        // The empty check runs on every result, partial or final, so an empty partial result also
        // shows the toast, while non-empty partial results do nothing.
        if (this.activity.parseRecognizerResult(result).equals("")) {
            ToastUtil.showToast(this.activity.hostActivity, "语音无法识别");
        } else if (isLast) {
            try {
                // If conversion fails, nothing is uploaded.
                this.activity.tempText = new AudioFormatConverter().convertWavToAmr(this.activity.audioPath);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            this.activity.networkManager.request(10, this.activity.uploadListener);
        }
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        // Volume buckets: 0 to 3 mic1, 4 to 6 mic2, 7 to 9 mic3, 10 to 13 mic4, 14 to 16 mic5, and
        // any other value, including everything above 16, mic6. A volume of 12 shows mic4.
        switch (volume) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.activity.micButton.setImageResource(R.drawable.mic1);
                return;
            case 4:
            case 5:
            case 6:
                this.activity.micButton.setImageResource(R.drawable.mic2);
                return;
            case 7:
            case 8:
            case 9:
                this.activity.micButton.setImageResource(R.drawable.mic3);
                return;
            case 10:
            case 11:
            case 12:
            case 13:
                this.activity.micButton.setImageResource(R.drawable.mic4);
                return;
            case 14:
            case 15:
            case 16:
                this.activity.micButton.setImageResource(R.drawable.mic5);
                return;
            default:
                this.activity.micButton.setImageResource(R.drawable.mic6);
                return;
        }
    }

    @Override
    public void onEvent(int eventType, int param1, int param2, Bundle extras) {
    }
}
