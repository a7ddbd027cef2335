/*
 * Builds a GET, JSON POST or multipart POST from a method code and the object a BodyProvider
 * gives, sends it on a new DefaultHttpClient from HttpClientFactory and folds the outcome into one
 * Message. The interceptor, when set, edits the request and client before sending and sees the
 * response after its body has been read or consumed. Each call shuts down its own client's
 * connection manager. The provider's handleMessage sees the same Message that execute returns,
 * including when there is no network.
 */
package com.bravoza.library.methods.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Sends one request with Apache HttpClient, blocking the calling thread, and answers with a
 * Message: what {@link NetworkCallback#SUCCESS} with the body String in obj for HTTP 200,
 * {@link NetworkCallback#FAILURE} with the status in arg1 for any other status, or one of the
 * error codes (also in arg1) when no answer could be read.
 */
public class HttpRequester {

	/** GET; the body provider gives the query parameters (a Map or a String). */
	public static final int GET = 0x91998;
	/** POST with the String body of the body provider. */
	public static final int POST = 0x91999;
	/** Multipart POST; the body provider gives {params, files, headers, charset}. */
	public static final int MULTIPART = 0x91997;

	private final Context context;
	private final HttpInterceptor interceptor;

	public HttpRequester(Context context, HttpInterceptor interceptor) {
		this.context = context;
		this.interceptor = interceptor;
	}

	public Message execute(String url, int method, BodyProvider body) {
		Message msg = new Message();
		// Checked first, so no client is made while offline; what and arg1 both carry the error
		// code.
		if (!isConnected()) {
			msg.what = msg.arg1 = NetworkCallback.NETWORK_ERROR;
		} else {
			DefaultHttpClient client = HttpClientFactory.create();
			try {
				// A null provider leaves the body null, which gives a plain GET or an empty POST.
				HttpRequestBase request = createRequest(url, method, body == null ? null : body.getBody());
				if (interceptor != null) {
					interceptor.buildRequest(context, request, client);
				}
				HttpResponse response = client.execute(request);
				int status = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				// Only 200 counts as success; 201 or 204 are reported as FAILURE with that status.
				if (status == 200) {
					msg.what = NetworkCallback.SUCCESS;
					msg.obj = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
				} else {
					msg.what = NetworkCallback.FAILURE;
					msg.arg1 = status;
					// Drops a non-200 body so the connection is released before shutdown.
					EntityUtils.consume(entity);
				}
				if (interceptor != null) {
					interceptor.onResponse(context, response, client);
				}
			} catch (UnknownHostException e) {
				// These three mean the host could not be reached, so they share the offline code.
				msg.what = msg.arg1 = NetworkCallback.NETWORK_ERROR;
			} catch (ConnectException e) {
				msg.what = msg.arg1 = NetworkCallback.NETWORK_ERROR;
			} catch (NoRouteToHostException e) {
				msg.what = msg.arg1 = NetworkCallback.NETWORK_ERROR;
			} catch (InterruptedIOException e) {
				// Connect and read timeouts (ConnectTimeoutException, SocketTimeoutException).
				msg.what = msg.arg1 = NetworkCallback.SERVER_ERROR;
			} catch (IOException e) {
				// Any other IOException; Java requires the narrower types to be caught above it.
				msg.what = msg.arg1 = NetworkCallback.DATA_ERROR;
			} catch (RuntimeException e) {
				// A malformed URL or body.
				msg.what = msg.arg1 = NetworkCallback.DATA_ERROR;
			} finally {
				// Runs after success and after every caught error alike.
				client.getConnectionManager().shutdown();
			}
		}
		if (body != null) {
			body.handleMessage(msg);
		}
		return msg;
	}

	private HttpRequestBase createRequest(String url, int method, Object body) throws UnsupportedEncodingException {
		switch (method) {
		case POST:
			HttpPost post = new HttpPost(url);
			if (body != null) {
				// The provider's object is sent as its toString() with a JSON content type in
				// UTF-8; a null body sends no entity.
				post.setEntity(new StringEntity(body.toString(), ContentType.create("application/json", "UTF-8")));
			}
			return post;
		case MULTIPART:
			HttpPost upload = new HttpPost(url);
			// A body that is not an Object[] throws ClassCastException, and a null one a
			// NullPointerException in createMultipart; execute reports both as DATA_ERROR.
			upload.setEntity(createMultipart(upload, (Object[]) body));
			return upload;
		default:
			String query = toQuery(body);
			if (query.length() > 0) {
				// Joins with "&" when the URL already has a query, e.g. "/list?page=1" plus
				// "size=20" gives "/list?page=1&size=20".
				url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
			}
			return new HttpGet(url);
		}
	}

	@SuppressWarnings("deprecation")
	private HttpEntity createMultipart(HttpPost request, Object[] parts) {
		// The fourth element is optional; without it text parts use UTF-8. An unknown name makes
		// Charset.forName throw, reported as DATA_ERROR.
		String charset = parts.length > 3 && parts[3] != null ? parts[3].toString() : "UTF-8";
		ContentType text = ContentType.create("text/plain", charset);
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		builder.setCharset(Charset.forName(charset));
		// The first element must exist, though it may be null; an empty array fails here as
		// DATA_ERROR.
		Map<?, ?> params = (Map<?, ?>) parts[0];
		if (params != null) {
			for (Map.Entry<?, ?> entry : params.entrySet()) {
				// A part is sent under the name it is given, a blank one too (the builder's own part
				// builder refuses blank names).
				builder.addPart(new FormBodyPart(String.valueOf(entry.getKey()), new StringBody(String.valueOf(entry.getValue()), text)));
			}
		}
		Map<?, ?> files = parts.length > 1 ? (Map<?, ?>) parts[1] : null;
		if (files != null) {
			for (Map.Entry<?, ?> entry : files.entrySet()) {
				// Each value must be a File, whose own name becomes the part's filename.
				File file = (File) entry.getValue();
				builder.addBinaryBody(String.valueOf(entry.getKey()), file, ContentType.DEFAULT_BINARY, file.getName());
			}
		}
		Map<?, ?> headers = parts.length > 2 ? (Map<?, ?>) parts[2] : null;
		if (headers != null) {
			for (Map.Entry<?, ?> entry : headers.entrySet()) {
				// These go on the request itself, not into the multipart body.
				request.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		}
		return builder.build();
	}

	private String toQuery(Object body) throws UnsupportedEncodingException {
		if (body == null) {
			return "";
		}
		// A non-Map body is appended as it is, with no encoding.
		if (!(body instanceof Map)) {
			return body.toString();
		}
		StringBuilder query = new StringBuilder();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			// Keys and values are form-encoded as UTF-8, in the map's iteration order; {q: "a b",
			// p: null} gives "q=a+b&p=".
			query.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
		}
		return query.toString();
	}

	private boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a ConnectivityManager the request is still tried.
		if (manager == null) {
			return true;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
