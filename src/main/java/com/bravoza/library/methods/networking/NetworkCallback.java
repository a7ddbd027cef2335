package com.bravoza.library.methods.networking;

import android.os.Message;

/**
 * A task run by {@link HttpRequest}: {@link #doRequest()} runs on a worker thread, every other
 * hook on the main thread. The result Message goes through {@link #handleResult(Message)}, which
 * calls one hook by the Message's what code, then {@link #onFinish()} is called.
 */
public abstract class NetworkCallback {

	/** The Message that doRequest returns: HTTP 200, obj is the body or the parsed entity. */
	public static final int SUCCESS = 0x9090194;
	/** HTTP status other than 200 or an error answered by the server; arg1 is the status. */
	public static final int FAILURE = 0x9090193;
	/** No connection could be made (no network, unknown host, refused). */
	public static final int NETWORK_ERROR = 0x9090190;
	/** I/O or parse failure while reading the answer. */
	public static final int DATA_ERROR = 0x9090191;
	/** Connect or read timeout. */
	public static final int SERVER_ERROR = 0x9090192;

	/** Builds and sends the request; runs on a worker thread. May return null. */
	public abstract Message doRequest();

	public abstract void onSuccess(Message msg);

	public abstract void onFailure(Message msg);

	/** Called on the main thread before doRequest. */
	public void onStart() {
	}

	/** Called on the main thread after the result hook. */
	public void onFinish() {
	}

	public void onNetworkError(Message msg) {
		onFailure(msg);
	}

	public void onServerError(Message msg) {
		onFailure(msg);
	}

	public void onDataError(Message msg) {
		onFailure(msg);
	}

	/** Calls the hook that the Message's what code names; a null Message calls none. */
	public void handleResult(Message msg) {
		if (msg == null) {
			return;
		}
		switch (msg.what) {
		case SUCCESS:
			onSuccess(msg);
			break;
		case NETWORK_ERROR:
			onNetworkError(msg);
			break;
		case SERVER_ERROR:
			onServerError(msg);
			break;
		case DATA_ERROR:
			onDataError(msg);
			break;
		default:
			onFailure(msg);
			break;
		}
	}
}
