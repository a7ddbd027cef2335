/*
 * Tests NetworkCallback's dispatch and HttpRequest's threading under Robolectric. Recorder logs
 * each hook's name into a shared list, so each test compares the order of calls as a string. The
 * dispatch tests call handleResult directly on the test thread. The execute tests let HttpRequest
 * run doRequest on a worker, then drain the paused main looper by hand, polling until the expected
 * hooks have arrived.
 */
package com.bravoza.library.methods.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkCallbackTest {

	/** Records the hooks called; only success and failure are overridden. */
	static class Recorder extends NetworkCallback {
		/**
		 * Synchronized because doRequest appends from the worker thread while the other hooks
		 * append on the main looper's thread.
		 */
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		Message result;
		Thread requestThread;
		/**
		 * Counted down once doRequest has run, so a test can wait for the worker before reading
		 * requestThread; countDown happens-before await returns, so that read sees the worker's
		 * write.
		 */
		final CountDownLatch requested = new CountDownLatch(1);

		@Override
		public Message doRequest() {
			requestThread = Thread.currentThread();
			calls.add("doRequest");
			requested.countDown();
			// Left null unless a test sets it; nullResultCallsOnlyOnFinish relies on that.
			return result;
		}

		@Override
		public void onStart() {
			calls.add("onStart");
		}

		@Override
		public void onFinish() {
			calls.add("onFinish");
		}

		@Override
		public void onSuccess(Message msg) {
			calls.add("onSuccess");
		}

		@Override
		public void onFailure(Message msg) {
			calls.add("onFailure");
		}
	}

	private static Message message(int what) {
		Message msg = new Message();
		msg.what = what;
		return msg;
	}

	private static List<String> dispatch(int what) {
		Recorder recorder = new Recorder();
		// No HttpRequest is involved, so only the hook that handleResult picks is recorded, never
		// onStart or onFinish.
		recorder.handleResult(message(what));
		return recorder.calls;
	}

	@Test
	public void handleResultCallsTheHookOfTheCode() {
		assertEquals("[onSuccess]", dispatch(0x9090194).toString());
		assertEquals("[onFailure]", dispatch(0x9090193).toString());
		// The three error hooks fall back to onFailure unless overridden; so does an unknown code.
		assertEquals("[onFailure]", dispatch(0x9090190).toString());
		assertEquals("[onFailure]", dispatch(0x9090191).toString());
		assertEquals("[onFailure]", dispatch(0x9090192).toString());
		// 2 matches none of the codes above and still ends in onFailure.
		assertEquals("[onFailure]", dispatch(2).toString());
	}

	@Test
	public void errorCodesReachTheirOwnHooks() {
		final List<String> hooks = new ArrayList<String>();
		// Overrides only the three error hooks; the other hooks still record into calls, but this
		// test reads only hooks.
		NetworkCallback callback = new Recorder() {
			@Override
			public void onNetworkError(Message msg) {
				hooks.add("network");
			}

			@Override
			public void onServerError(Message msg) {
				hooks.add("server");
			}

			@Override
			public void onDataError(Message msg) {
				hooks.add("data");
			}
		};
		callback.handleResult(message(0x9090190));
		callback.handleResult(message(0x9090192));
		callback.handleResult(message(0x9090191));
		assertEquals("[network, server, data]", hooks.toString());
	}

	@Test
	public void taskRunsOffTheMainThreadAndHooksOnIt() throws Exception {
		Recorder recorder = new Recorder();
		recorder.result = message(0x9090194);
		HttpRequest request = new HttpRequest();
		// execute takes the task type and the callback; the type is read straight back from the
		// request.
		request.execute(3, recorder);
		assertEquals(3, request.getTaskType());
		// Checked before the looper is idled, so onStart must already have been called inside
		// execute.
		assertEquals("onStart", recorder.calls.get(0));
		recorder.requested.await(5, TimeUnit.SECONDS);
		// The worker must not be the main looper's thread.
		assertNotSame(Looper.getMainLooper().getThread(), recorder.requestThread);
		// Waits for a fourth call (index 3); the expected order puts onFinish before onSuccess.
		idleUntil(recorder, 3);
		assertEquals("[onStart, doRequest, onFinish, onSuccess]", recorder.calls.toString());
	}

	@Test
	public void eachTaskSeesItsOwnTypeWhenTwoRunAtOnce() throws Exception {
		final HttpRequest request = new HttpRequest();
		final List<Integer> seen = new ArrayList<Integer>();
		class TypeReader extends Recorder {
			@Override
			public void onSuccess(Message msg) {
				seen.add(request.getTaskType());
			}
		}
		Recorder first = new TypeReader();
		Recorder second = new TypeReader();
		first.result = message(0x9090194);
		second.result = message(0x9090194);
		// Both tasks share one HttpRequest, and getTaskType is read inside each onSuccess, so the
		// test expects 1 for one callback and 2 for the other, not the last type set twice.
		request.execute(1, first);
		request.execute(2, second);
		first.requested.await(5, TimeUnit.SECONDS);
		second.requested.await(5, TimeUnit.SECONDS);
		for (int i = 0; i < 500 && seen.size() < 2; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Sorted because the two workers may finish in either order.
		Collections.sort(seen);
		assertEquals("[1, 2]", seen.toString());
	}

	@Test
	public void nullResultCallsOnlyOnFinish() throws Exception {
		Recorder recorder = new Recorder();
		// result stays null, so only onFinish follows doRequest.
		new HttpRequest().execute(1, recorder);
		idleUntil(recorder, 2);
		assertEquals("[onStart, doRequest, onFinish]", recorder.calls.toString());
	}

	@Test
	public void cancelDropsPendingResults() throws Exception {
		Recorder recorder = new Recorder();
		recorder.result = message(0x9090194);
		HttpRequest request = new HttpRequest();
		request.execute(1, recorder);
		// cancel comes right after execute; doRequest is still expected to run, but no hook after
		// it.
		request.cancel();
		recorder.requested.await(5, TimeUnit.SECONDS);
		// Gives the worker time to post whatever it would post before the looper is drained once.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[onStart, doRequest]", recorder.calls.toString());
	}

	/** Runs the main looper until the worker's result has been handled. */
	private static void idleUntil(Recorder recorder, int index) throws InterruptedException {
		// Loops while the list holds index or fewer entries, so it stops once entry index exists;
		// for index 2 that is three entries. 500 rounds of 10 ms cap the wait near 5 s.
		for (int i = 0; i < 500 && recorder.calls.size() <= index; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
