/*
 * Builds and dispatches HTTP requests through HttpRequester, choosing the body provider for each
 * call style. GET calls pass their params to RequestParamsProvider. post and request put params in
 * a URL-encoded query string and send the files map as a JSON body. postForm and upload send
 * multipart bodies. Every call attaches a RequestHeaderBuilder that signs the request with sign
 * and the static lastNonce, and the JSON and multipart providers pass responses through
 * stripEntities.
 */
package com.example.examda.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.bravoza.library.methods.networking.HttpInterceptor;
import com.bravoza.library.methods.networking.HttpRequester;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.DigestUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressLint("DefaultLocale")
public class RequestSender {
    /**
     * The last nonce handed out by RequestHeaderBuilder is shared by all instances, so two
     * requests in a row never reuse the same value.
     */
    public static int lastNonce = 0;

    public Message get(Context context, String url, Map<String, Object> params) {
        return send(context, url, HttpRequester.GET, params, null);
    }

    /**
     * @param context 上下文
     * @param url     请求地址
     * @param params  请求参数
     * @param headers 请求HTTP头
     */
    public Message getWithHeaders(Context context, String url, Map<String, Object> params, HashMap<String, String> headers) {
        return send(context, url, HttpRequester.GET, params, headers);
    }

    public Message post(Context context, String url, Map<String, Object> params, Map<String, Object> files) {
        return request(context, url, params, files, null);
    }

    /**
     * @param context 上下文
     * @param url     请求地址
     * @param params  URL查询参数
     * @param files   请求体参数（以JSON发送）
     * @param headers 请求HTTP头
     */
    public Message request(Context context, String url, Map<String, Object> params, Map<String, Object> files,
                           HashMap<String, String> headers) {
        // Params become a query string in which each value is stringified with + "" and
        // URL-encoded; for example, {page=2, q="a b"} gives "?page=2&q=a+b", with order following
        // the map's iteration.
        String arg = "";
        if (params != null && params.size() > 0) {
            StringBuilder sp = new StringBuilder();
            Set<Map.Entry<String, Object>> set = params.entrySet();
            for (Map.Entry<String, Object> entry : set) {
                try {
                    sp.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue() + "", "UTF-8") + "&");
                } catch (UnsupportedEncodingException e) {
                    sp.append(entry.getKey() + "=" + entry.getValue() + "&");
                }
            }
            // Drops the trailing "&" left by the last pair.
            if (sp.length() > 0)
                arg = "?" + sp.toString().substring(0, sp.length() - 1);
            else
                arg = sp.toString();
        }
        HttpRequester requester = new HttpRequester(context, this.createHeaderBuilder(headers));
        // The files map is the request body, serialised to JSON by ParamsBodyProvider; a null or
        // empty map sends an empty body.
        return requester.execute(url + arg, HttpRequester.POST, new ParamsBodyProvider(this, files));
    }

    private Message send(Context context, String url, int method, Map<String, Object> params,
                         HashMap<String, String> headers) {
        HttpRequester requester = new HttpRequester(context, this.createHeaderBuilder(headers));
        // Both public callers pass GET here; params go to RequestParamsProvider as given.
        return requester.execute(url, method, new RequestParamsProvider(this, params));
    }

    public Message postForm(Context context, String url, Map<String, Object> params) {
        return upload(context, url, params, null, null);
    }

    public Message upload(Context context, String url, Map<String, Object> params, Map<String, File> files,
                          Map<String, String> headers) {
        // The signing interceptor gets no extra headers; the headers argument travels inside the
        // multipart body array instead.
        HttpRequester requester = new HttpRequester(context, this.createHeaderBuilder(null));
        return requester.execute(url, HttpRequester.MULTIPART, new MultipartBodyProvider(this, params, files, headers));
    }

    /**
     * Removes "&#160;" entities from successful string responses only.
     */
    void stripEntities(Message msg) {
        // Failures and non-string payloads pass through unchanged.
        if (msg.what == NetworkCallback.SUCCESS && msg.obj != null && msg.obj instanceof String) {
            msg.obj = ((String) msg.obj).replace("&#160;", "");
        }
    }

    // 三个值按字典序排序后拼接，再取摘要作为签名
    String sign(String key, String nonce, String timestamp) {
        // Sorting makes the result independent of argument order; for example, "k", "5" and "3"
        // join as "35k" before hashing, so callers may pass the three values in any order.
        String[] array = new String[]{key, nonce, timestamp};
        Arrays.sort(array);
        String str = join("", array);
        DigestUtil md5 = new DigestUtil();
        // The digest text is lowercased before it is returned.
        str = md5.hash(str).toLowerCase();
        return str;
    }

    @SuppressLint("DefaultLocale")
    private String join(String separator, String[] arr) {
        StringBuffer sb = new StringBuffer();
        // The separator goes between elements only, never after the last; an empty array yields an
        // empty string.
        for (int i = 0; i < arr.length; i++) {
            if (i == arr.length - 1) {
                sb.append(arr[i]);
            } else {
                sb.append(arr[i]).append(separator);
            }
        }
        return new String(sb);
    }

    @SuppressLint("SimpleDateFormat")
    public HttpInterceptor createHeaderBuilder(final HashMap<String, String> headers) {

        // A fresh builder is created for each request; a null map adds no extra headers.
        return new RequestHeaderBuilder(this, headers);
    }
}
