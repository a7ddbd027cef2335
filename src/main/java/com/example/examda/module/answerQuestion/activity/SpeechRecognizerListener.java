/*
 * Receives iFlytek speech recognition callbacks for the answer details screen. Errors become
 * toasts, and volume levels pick one of six meter images. Results are parsed with
 * details.parseRecognizerResult. On the final non-empty result, the WAV at details.audioPath is
 * converted to AMR, its path is stored in details.picPath, and request 10 is sent. The begin, end
 * and event callbacks do nothing.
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

class SpeechRecognizerListener implements RecognizerListener {

	final AQ04_Answer_Details details;

    SpeechRecognizerListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    /* (non-Javadoc)
     * @see com.iflytek.cloud.RecognizerListener#onBeginOfSpeech()
     */
    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onError(SpeechError error) {
		ToastUtil.showToast(details.hostActivity, error.getPlainDescription(true));
    }

    /* (non-Javadoc)
     * @see com.iflytek.cloud.RecognizerListener#onEndOfSpeech()
     */
    @Override
    public void onEndOfSpeech() {

    }

    /* (non-Javadoc)
     * @see com.iflytek.cloud.RecognizerListener#onResult(com.iflytek.cloud.RecognizerResult, boolean)
     */
    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
		String text = details.parseRecognizerResult(results);

        // An empty parse shows the unrecognized-speech toast and skips conversion and upload, even
        // when isLast is true.
        if (text.equals(""))
        {
			ToastUtil.showToast(details.hostActivity, "语音无法识别");
        }
        else
        {
            // Partial results only pass through the empty check; conversion and request 10 happen
            // on the final result.
            if (isLast)
            {

                try {
					// The converted file's path goes into picPath before request 10 is sent; if
					// conversion throws, the method returns without sending.
					details.picPath = new AudioFormatConverter().convertWavToAmr(details.audioPath);
                } catch (IOException e) {
                    // If conversion fails, nothing is uploaded.
                    e.printStackTrace();
                    return;
                }
				details.networkManager.request(10, details.requestCallback);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.iflytek.cloud.RecognizerListener#onVolumeChanged(int, byte[])
     */
    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        // Levels 0 to 3 show v1, 4 to 6 v2, 7 to 9 v3, 10 to 13 v4 and 14 to 16 v5. For example, a
        // volume of 5 shows v2, and anything above 16 or below 0 falls to the default, v6.
        switch (volume) {
		case 0:
		case 1:
		case 2:
		case 3:
			details.volumeImage.setImageResource(R.drawable.v1);
			break;
		case 4:
		case 5:
		case 6:
			details.volumeImage.setImageResource(R.drawable.v2);
			break;
		case 7:
		case 8:
		case 9:
			details.volumeImage.setImageResource(R.drawable.v3);
			break;
		case 10:
		case 11:
		case 12:
		case 13:
			details.volumeImage.setImageResource(R.drawable.v4);
			break;
		case 14:
		case 15:
		case 16:
			details.volumeImage.setImageResource(R.drawable.v5);
			break;
		default:
			details.volumeImage.setImageResource(R.drawable.v6);
			break;
		}
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle params) {

    }
}
