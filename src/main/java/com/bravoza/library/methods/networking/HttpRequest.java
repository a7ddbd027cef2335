/*
 * Requests from every instance share one static pool of daemon threads, so a running request never
 * keeps the process alive. Cancelling works through the generation counter: each task records it
 * at start, and its main-thread delivery is skipped if cancel() has raised it since. taskType is
 * written on the main thread at start and at delivery, while inside doRequest getTaskType answers
 * from a thread-local, so parallel requests each see their own id. The many request and getter
 * names all route to execute, getTaskType, setTaskType or cancel.
 */
package com.bravoza.library.methods.networking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs {@link NetworkCallback} tasks: onStart on the caller's (main) thread, doRequest on a worker
 * thread, then onFinish and handleResult on the main thread (the hooks' panels and dialogs come
 * after the loading ends, and onFinish still sees the task type of its own task). The id of the
 * last task started, or of the task whose result is being handed over, is kept as the current
 * task type, which the callbacks read to tell their tasks apart; doRequest reads its own task's.
 */
public class HttpRequest {

	/**
	 * A cached pool reuses idle threads and makes new ones when all are busy, so tasks never queue
	 * behind each other.
	 */
	private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "HttpRequest");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * volatile so a read from any thread sees the latest id written on the main thread.
	 */
	private volatile int taskType;

	/** The type of the task whose doRequest runs on this worker thread. */
	private final ThreadLocal<Integer> workerTaskType = new ThreadLocal<Integer>();

	/** Raised by cancel; a result of an older generation is dropped. */
	private volatile int generation;

	/** Starts a task with the given id; call on the main thread. */
	public void execute(final int taskType, final NetworkCallback callback) {
		this.taskType = taskType;
		// Captured at start; a cancel between now and delivery makes it differ from generation.
		final int started = generation;
		// onStart runs synchronously, before the worker is queued, so its effects are in place
		// before doRequest can begin.
		callback.onStart();
		WORKERS.execute(new Runnable() {
			@Override
			public void run() {
				workerTaskType.set(taskType);
				final Message msg;
				try {
					msg = callback.doRequest();
				} finally {
					// Removed in finally so a pooled thread reused for a later task never keeps
					// this task's id.
					workerTaskType.remove();
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (started != generation) {
							return;
						}
						// Restored before the hooks because another task may have changed taskType
						// since. Example: task 1 starts, then task 2 starts, then task 1 finishes;
						// its hooks see 1, and taskType stays 1 afterwards.
						HttpRequest.this.taskType = taskType;
						callback.onFinish();
						callback.handleResult(msg);
					}
				});
			}
		});
	}

	public int getTaskType() {
		Integer own = workerTaskType.get();
		// Inside doRequest on a worker, that task's own id wins; everywhere else the shared field
		// is returned.
		return own != null ? own : taskType;
	}

	/** Sets the current task id, e.g. to 1 before a retry screen so the retry runs task 1 again. */
	public void setTaskType(int taskType) {
		// Every getter returns this value until the next start or delivery changes it.
		this.taskType = taskType;
	}

	/** Drops the results of every task started so far: their hooks are never called. */
	public void cancel() {
		// Only deliveries still pending are dropped: workers still run doRequest to its end, and
		// tasks started after this call deliver normally.
		generation++;
	}

	// Names the app's screens use for the same actions.

	public void request(int taskType, NetworkCallback callback) {
		execute(taskType, callback);
	}

	public void load(int taskType, NetworkCallback callback) {
		execute(taskType, callback);
	}

	public void startRequest(int taskType, NetworkCallback callback) {
		execute(taskType, callback);
	}

	public void startTask(int taskType, NetworkCallback callback) {
		execute(taskType, callback);
	}

	public void send(int taskType, NetworkCallback callback) {
		execute(taskType, callback);
	}

	public void start(int taskType, NetworkCallback callback) {
		execute(taskType, callback);
	}

	public void sendRequest(int taskType, NetworkCallback callback) {
		execute(taskType, callback);
	}

	public int getRequestType() {
		return getTaskType();
	}

	public int getRequestCode() {
		return getTaskType();
	}

	public int getType() {
		return getTaskType();
	}

	public int getMode() {
		return getTaskType();
	}

	public int getLoadType() {
		return getTaskType();
	}

	public int getRequestFlag() {
		return getTaskType();
	}

	public int getAction() {
		return getTaskType();
	}

	public int getOperateType() {
		return getTaskType();
	}

	public int getOperation() {
		return getTaskType();
	}

	public int getTaskId() {
		return getTaskType();
	}

	public int getRequestId() {
		return getTaskType();
	}

	public int getRequestMode() {
		return getTaskType();
	}

	public int getLoadMode() {
		return getTaskType();
	}

	public int getTaskKey() {
		return getTaskType();
	}

	public int getCurrentTaskId() {
		return getTaskType();
	}

	public void setRequestType(int taskType) {
		setTaskType(taskType);
	}

	public void cancelAll() {
		cancel();
	}

	public void shutdown() {
		cancel();
	}
}
