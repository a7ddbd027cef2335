package com.bravoza.library.methods.networking;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Called by {@link HttpRequester} around each request: to add headers and the cookie store before
 * it is sent, and to read the response (cookies) after it arrives.
 */
public interface HttpInterceptor {

	/**
	 * Called before sending; the client is new each time, so anything it needs is set here per
	 * request.
	 */
	void buildRequest(Context context, HttpRequestBase request, DefaultHttpClient client);

	/**
	 * Called only when a response arrived, after its body was read; never after an exception.
	 */
	void onResponse(Context context, HttpResponse response, DefaultHttpClient client);
}
