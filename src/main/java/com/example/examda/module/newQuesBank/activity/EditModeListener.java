/*
 * Callback contract for passing an on or off edit flag to listeners.
 */
package com.example.examda.module.newQuesBank.activity;

public interface EditModeListener {
	public void onEditModeChanged(boolean isEdit);
}
