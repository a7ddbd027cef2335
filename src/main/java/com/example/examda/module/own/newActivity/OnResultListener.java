/*
 * Callback with no arguments; SubmitCallback fires it after a successful type 3 request.
 */
package com.example.examda.module.own.newActivity;

public interface OnResultListener {

	void onResult();
	
}
