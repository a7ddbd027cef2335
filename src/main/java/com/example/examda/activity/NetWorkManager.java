package com.example.examda.activity;

import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Starts the home screen's requests.
 */
class NetWorkManager {

	/** Runs the callback's request on a worker thread as task type. */
	static void GetHomeItemList3(int type, NetworkCallback callback) {
		// A fresh HttpRequest on each call. This method waits for nothing and returns nothing.
		new HttpRequest().execute(type, callback);
	}
}
