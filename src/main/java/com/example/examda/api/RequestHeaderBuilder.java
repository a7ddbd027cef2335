/*
 * Intercepts each HttpRequester call to add authentication and identity headers and to use the
 * app-wide NetworkService as the cookie store. Before sending, buildRequest signs a timestamp and
 * nonce string with RequestSender.sign and sends it as a Basic Authorization header. It then adds
 * a User-Agent and any caller headers, and points the client at the shared store. After the
 * response, onResponse adds every cookie in the client's store to that NetworkService.
 */
package com.example.examda.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.example.examda.application.CrashApplication;
import com.example.examda.manager.UserSession;
import com.bravoza.library.methods.codec.Base64Coder;
import com.bravoza.library.methods.networking.HttpInterceptor;
import com.bravoza.library.methods.networking.NetworkService;
import com.bravoza.library.methods.util.InputValidator;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

class RequestHeaderBuilder implements HttpInterceptor {
    final RequestSender sender;
    private final HashMap headers;

    RequestHeaderBuilder(RequestSender sender, HashMap headers) {
        this.sender = sender;
        this.headers = headers;
    }

    @Override
    public void buildRequest(Context context, HttpRequestBase request, DefaultHttpClient client) {

        // Any exception in this block is swallowed, and the request then goes out with no
        // Authorization header.
        try {
            // Seconds since the epoch, as text.
            String timestamp = String.valueOf(new Date().getTime() / 1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Random random = new SecureRandom();
            // The nonce is in 0..99999; if it equals the previous request's nonce, 1250 is added
            // (500 twice in a row becomes 1750), so consecutive nonces differ.
            int _nonce = random.nextInt(100000);
            if (RequestSender.lastNonce == _nonce) {
                _nonce = _nonce + 1250;
            }
            RequestSender.lastNonce = _nonce;
            // randomNum is the local time as yyyyMMddHHmmss followed directly by the nonce digits,
            // with no separator.
            String randomNum = simpleDateFormat.format(new Date()) + _nonce;
            // Signed over the app key, timestamp and randomNum; sign sorts these values, so
            // argument order does not affect the digest.
            String signature = sender.sign("YOUR_APP_KEY", timestamp, randomNum);
            // The header payload is signature:timestamp:randomNum:appId, Base64-encoded from its
            // ISO-8859-1 bytes.
            String authStr = signature + ":" + timestamp + ":" + randomNum + ":" + "YOUR_APP_ID";
            String auth = Base64Coder.encode(authStr.getBytes("iso-8859-1"));
            request.setHeader("Authorization", "Basic " + auth);
        } catch (Exception e) {
        }

        // User-Agent is examapp/version(brand+model;Android release;client info), with brand and
        // model joined without a space.
        request.addHeader("User-Agent",
                String.format("examapp/%s(%s;Android%s;%s)", UserSession.get(CrashApplication.getInstance()).getVersionName(),
                        Build.BRAND + Build.MODEL,
                        Build.VERSION.RELEASE, new InputValidator().getClientInfo(CrashApplication.getInstance())));

        // Caller headers are added, not set, so a name already present, such as User-Agent, is
        // sent twice.
        if (headers != null) {
            Set<Map.Entry> set = headers.entrySet();
            for (Map.Entry entry : set) {
                request.addHeader(((String) entry.getKey()).toString(),
                        ((String) entry.getValue()).toString());
            }
        }

        // The shared NetworkService becomes this client's cookie store for the request.
        client.setCookieStore(CrashApplication.getInstance().getNetworkService());
    }

    @Override
    @SuppressLint("NewApi")
    public void onResponse(Context context, HttpResponse response, DefaultHttpClient client) {
        NetworkService cookieStore = CrashApplication.getInstance().getNetworkService();
        // Copies cookies from the client's current store into the app-wide NetworkService.
        List<Cookie> cookies = client.getCookieStore().getCookies();
        for (Cookie cookie : cookies) {
            cookieStore.addCookie(cookie);
        }
    }
}
