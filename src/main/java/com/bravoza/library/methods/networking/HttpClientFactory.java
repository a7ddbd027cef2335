/*
 * Builds a fresh Apache DefaultHttpClient on each call, with both timeouts and UTF-8 set on its
 * own parameters, so the clients share no state.
 */
package com.bravoza.library.methods.networking;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Makes the HTTP clients of the library: UTF-8 content, connect and read timeouts.
 */
public class HttpClientFactory {

	/** Time allowed to open the connection, in milliseconds. */
	public static final int CONNECT_TIMEOUT = 15000;
	/** Time allowed between two packets of the answer, in milliseconds. */
	public static final int SOCKET_TIMEOUT = 30000;

	public static DefaultHttpClient create() {
		HttpParams params = new BasicHttpParams();
		// CONNECTION_TIMEOUT bounds opening the connection and SO_TIMEOUT each wait for data; an
		// answer that keeps arriving is not cut off by either.
		params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CONNECT_TIMEOUT);
		params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, SOCKET_TIMEOUT);
		// The content charset applies to bodies that declare none; the element charset applies to
		// the request line and headers.
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		HttpProtocolParams.setHttpElementCharset(params, "UTF-8");
		return new DefaultHttpClient(params);
	}
}
