/*
 * Supplies a JSON string request body for RequestSender.request, built from a parameter map whose
 * values are URL-encoded. Finished responses are run through RequestSender.stripEntities. A null
 * or empty map sends an empty string body.
 */
package com.example.examda.api;

import android.os.Message;

import com.bravoza.library.methods.networking.BodyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class ParamsBodyProvider implements BodyProvider {
    final RequestSender sender;
    private final Map params;

    ParamsBodyProvider(RequestSender sender, Map params) {
        this.sender = sender;
        this.params = params;
    }

    @Override
    public Object getBody() {
        Object body;
        if (params != null && params.size() > 0) {
            JSONObject json = new JSONObject();
            Set<Map.Entry> set = params.entrySet();
            for (Map.Entry entry : set) {
                try {
                    // Each value is stringified with + "" and URL-encoded before going into the
                    // JSON; for example, {name="a b"} becomes {"name":"a+b"}, and a null value
                    // becomes the text "null".
                    json.put((String) entry.getKey(), URLEncoder.encode(entry.getValue() + "", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // If UTF-8 encoding is reported unsupported, the raw value is stored instead.
                    try {
                        json.put((String) entry.getKey(), entry.getValue());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } catch (JSONException e) {
                    // A JSON error skips only this entry; the remaining pairs are still added.
                    e.printStackTrace();
                }
            }
            body = json.toString();
        } else
            body = "";
        return body;
    }

    @Override
    public void handleMessage(Message msg) {
        sender.stripEntities(msg);
    }
}
