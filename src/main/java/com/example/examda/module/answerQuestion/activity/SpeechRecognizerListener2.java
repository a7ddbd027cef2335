/*
 * Reacts to the speech recognizer that the voice touch handler starts. Results are gathered by the
 * activity, and saveAnswers runs once the last one arrives. An error drops the newest answer entry
 * and redraws the list, and volume updates swap the recording icon among six images.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

class SpeechRecognizerListener2 implements RecognizerListener {
  final AQ03_QuestionActivity activity;

  SpeechRecognizerListener2(AQ03_QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBeginOfSpeech() {

  }

  @Override
  public void onError(SpeechError error) {
    // The last entry is taken as the recording that failed; the size check keeps an empty list
    // from throwing.
    if (activity.answers != null && activity.answers.size() > 0) {
      activity.answers.remove(activity.answers.size() - 1);
      activity.answerAdapter.refresh();
    }
    ToastUtil.showToast(activity.hostActivity, error.getPlainDescription(true));
  }

  @Override
  public void onEndOfSpeech() {

  }

  @Override
  public void onResult(RecognizerResult result, boolean isLast) {
    String text = activity.accumulateResult(result);
    // An empty accumulated text means nothing was recognised; saving waits for the final result
    // flagged by isLast.
    if (text.equals(""))
      ToastUtil.showToast(activity.hostActivity, "语音无法识别");
    else if (isLast) {
      activity.saveAnswers();
    }

  }

  @Override
  public void onVolumeChanged(int vol, byte[] data) {
    // Volume bands map to icons: 0–3, 4–6, 7–9, 10–13, 14–16, and anything else gets the sixth; a
    // level of 5 shows speak_icon2.
    switch (vol) {
      case 0:
      case 1:
      case 2:
      case 3:
        activity.playIcon.setImageResource(R.drawable.speak_icon1);
        break;
      case 4:
      case 5:
      case 6:
        activity.playIcon.setImageResource(R.drawable.speak_icon2);
        break;
      case 7:
      case 8:
      case 9:
        activity.playIcon.setImageResource(R.drawable.speak_icon3);
        break;
      case 10:
      case 11:
      case 12:
      case 13:
        activity.playIcon.setImageResource(R.drawable.speak_icon4);
        break;
      case 14:
      case 15:
      case 16:
        activity.playIcon.setImageResource(R.drawable.speak_icon5);
        break;
      default:
        activity.playIcon.setImageResource(R.drawable.speak_icon6);
        break;
    }
  }

  @Override
  public void onEvent(int eventType, int firstArg, int secondArg, Bundle extras) {
  }
}
