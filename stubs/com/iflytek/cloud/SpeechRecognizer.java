// Stand-in for iFlytek MSC's SpeechRecognizer: no engine, no network; one session reports begin, volume, end and one final JSON result, and writes a short silent WAV to asr_audio_path.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays one dictation session on the main-thread handler without hearing any audio, unlike
 * iFlytek's recogniser, which records and recognises speech. startListening keeps the listener,
 * answering ERROR_ENGINE_BUSY while one is held, and posts begin, then volumes 3, 9 and 15 at 200,
 * 400 and 600 ms with empty data. stopListening and cancel bump the session count so pending posts
 * are dropped; stopListening then posts end and onError or one final result from the static error
 * or text set for tests. The WAV at asr_audio_path, written only without error, is silence: 16000
 * Hz for 2 s gives 64000 data bytes.
 */
public class SpeechRecognizer {
    /** Text of the final result when a test has set none. */
    public static final String DEFAULT_TEXT = "语音输入";

    private static String resultText = DEFAULT_TEXT;
    private static SpeechError nextError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private RecognizerListener listener;
    private long startTime;
    private int sessions;

    private SpeechRecognizer() {
    }

    /** Text the next sessions recognise; "" makes them recognise nothing. */
    public static void setResultText(String text) {
        resultText = text;
    }

    /** Makes the next session end with this error instead of a result (null: no error). */
    public static void setNextError(SpeechError error) {
        nextError = error;
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /** ("params", null) clears every parameter; another key with null clears that one. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener recognizerListener) {
        if (listener != null) {
            return ErrorCode.ERROR_ENGINE_BUSY;
        }
        listener = recognizerListener;
        startTime = SystemClock.uptimeMillis();
        final int session = ++sessions;
        handler.post(new Runnable() {
            public void run() {
                if (session == sessions && listener != null) {
                    listener.onBeginOfSpeech();
                }
            }
        });
        int[] volumes = {3, 9, 15};
        for (int i = 0; i < volumes.length; i++) {
            final int volume = volumes[i];
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (session == sessions && listener != null) {
                        listener.onVolumeChanged(volume, new byte[0]);
                    }
                }
            }, 200L * (i + 1));
        }
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        final RecognizerListener current = listener;
        if (current == null) {
            return;
        }
        listener = null;
        sessions++;
        final SpeechError error = nextError;
        nextError = null;
        final String text = resultText;
        if (error == null) {
            writeWav(params.get(SpeechConstant.ASR_AUDIO_PATH), SystemClock.uptimeMillis() - startTime);
        }
        handler.post(new Runnable() {
            public void run() {
                current.onEndOfSpeech();
                if (error != null) {
                    current.onError(error);
                } else {
                    current.onResult(new RecognizerResult(resultJson(text)), true);
                }
            }
        });
    }

    /** Ends the session; nothing more is delivered. */
    public void cancel() {
        listener = null;
        sessions++;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    /** {"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]}, the dictation JSON shape. */
    private static String resultJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text == null ? "" : text).put("sc", 0);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Silence as 16-bit mono PCM at sample_rate (16000 when unset), 0.1 to 60 s long. */
    private void writeWav(String path, long millis) {
        if (path == null || path.length() == 0) {
            return;
        }
        int rate = 16000;
        try {
            rate = Integer.parseInt(params.get(SpeechConstant.SAMPLE_RATE));
        } catch (NumberFormatException e) {
            // keep the default
        }
        long clamped = Math.max(100L, Math.min(60000L, millis));
        int dataLength = (int) (rate * clamped / 1000L) * 2;
        java.io.File file = new java.io.File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(ascii("RIFF"));
            out.write(le32(36 + dataLength));
            out.write(ascii("WAVE"));
            out.write(ascii("fmt "));
            out.write(le32(16));
            out.write(le16(1));
            out.write(le16(1));
            out.write(le32(rate));
            out.write(le32(rate * 2));
            out.write(le16(2));
            out.write(le16(16));
            out.write(ascii("data"));
            out.write(le32(dataLength));
            out.write(new byte[dataLength]);
        } catch (IOException e) {
            // like the engine: no audio file, the result still comes
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static byte[] le32(int v) {
        return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static byte[] le16(int v) {
        return new byte[] {(byte) v, (byte) (v >> 8)};
    }
}
