package com.bravoza.library.crash;

/**
 * Told of an uncaught exception by {@link CrashHandler}.
 */
public interface CrashListener {

	/** The stack trace of the exception, as text. */
	void onError(String logText);

	/** Called after onError; the app decides how to end or restart. */
	void onCrash();
}
