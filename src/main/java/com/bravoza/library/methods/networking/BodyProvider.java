package com.bravoza.library.methods.networking;

import android.os.Message;

/**
 * The body of a request sent by {@link HttpRequester}: a Map or String of query parameters for a
 * GET, the String body of a POST, or {@code Object[]{Map params, Map<String, File> files,
 * Map<String, String> headers, String charset}} for a multipart POST.
 */
public interface BodyProvider {

	/**
	 * Called once per request on the sending thread; null sends no query and no body.
	 */
	Object getBody();

	/** Called with the result Message before HttpRequester returns it. */
	void handleMessage(Message msg);
}
