package com.bravoza.library.crash;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The process's handler of uncaught exceptions: it passes the stack trace and then the crash to
 * the listener; without a listener the previous handler takes the exception.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance;

	private final Thread.UncaughtExceptionHandler previous;
	private CrashListener listener;

	private CrashHandler() {
		// Whatever handler was installed before the first getInstance call.
		previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/** Sets the listener and installs this handler for every thread. */
	public void setCrashListener(CrashListener listener) {
		this.listener = listener;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Without a listener the exception goes on as if this handler were not installed.
		if (listener == null) {
			if (previous != null) {
				previous.uncaughtException(thread, ex);
			}
			return;
		}
		StringWriter text = new StringWriter();
		ex.printStackTrace(new PrintWriter(text));
		listener.onError(text.toString());
		// Once a listener is set, the previous handler is never called. The listener must end or
		// restart the process itself.
		listener.onCrash();
	}
}
