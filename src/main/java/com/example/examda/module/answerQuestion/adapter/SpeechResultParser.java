/*
 * Concatenates the recognised words of a speech result JSON: for each entry of the "ws" array it
 * appends the "w" of the first "cw" candidate, so
 * {"ws":[{"cw":[{"w":"he"}]},{"cw":[{"w":"llo"}]}]} gives "hello". Any parse error is printed, and
 * the words gathered so far, possibly none, are returned.
 */
package com.example.examda.module.answerQuestion.adapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeechResultParser {

    public static String parseResult(String wrapWpc) {

        StringBuffer stringBuffer = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(wrapWpc);
            JSONObject json_obj = new JSONObject(tokener);
            JSONArray wsArr = json_obj.getJSONArray("ws");

            for (int i = 0; i < wsArr.length(); ++i) {
                JSONObject obj = wsArr.getJSONObject(i);
                JSONArray cwArr = obj.getJSONArray("cw");
                JSONObject wordObject = cwArr.getJSONObject(0);
                String word = wordObject.getString("w");
                stringBuffer.append(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
