/*
 * Runs registered Runnables periodically on the one thread of a java.util.Timer. The lazily
 * created single instance schedules itself to tick every 500 ms, starting 1 s after creation, and
 * on each tick runs every task whose own interval has passed. addRunnable and removeRunnable keep
 * two maps keyed by the same Runnable, one holding the interval and one holding the last run time.
 */
package cn.xiaoneng.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/*** 任务队列定时处理类　通过向队列中添加Runnable对象来确定信息处理　确保信息接收后能及时异步处理并释放通讯线程*/
public class TaskScheduler extends TimerTask {
	private Map<Runnable, Long> intervals;
	private Map<Runnable, Long> lastRunTimes;
	/**
	 * A task's effective period is rounded up to whole ticks. For example, a 1200 ms interval runs
	 * about every 1500 ms, because the elapsed-time check is strictly greater than.
	 */
	private final long tickMillis = 500;
	private Timer timer = null;

	private TaskScheduler() {
		intervals = new HashMap<Runnable, Long>();
		lastRunTimes = new HashMap<Runnable, Long>();
		startTimer();
	}

	private static TaskScheduler instance = null;

	public static TaskScheduler getInstance() {
		if (instance == null) {
			instance = new TaskScheduler();
		}
		return instance;
	}

	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(this, tickMillis * 2, tickMillis);
		}
	}

	public void addRunnable(final Runnable runnable, final long timeInterval) {
		try {
			// Null tasks, non-positive intervals and tasks already registered are ignored, so a
			// second add cannot change an existing interval.
			if (runnable == null || timeInterval <= 0)
				return;
			else {
				if (intervals.containsKey(runnable))
					return;
				else {
					Logger.logInfo("addRunable :", runnable.getClass()
							.toString(),
							"timeinterval:",
							Long.valueOf(timeInterval).toString());
					intervals.put(runnable, timeInterval);
					// A last run time of 0 makes the task run on the next tick.
					lastRunTimes.put(runnable, 0L);
				}
			}
		} catch (Exception e) {
			Logger.logWarn("Exception", e.toString());
		}
	}

	public void removeRunnable(final Runnable runnable) {
		try {
			if (runnable == null)
				return;
			if (intervals.containsKey(runnable)) {
				Logger.logInfo("removeRunable:", runnable.getClass().toString());
				intervals.remove(runnable);
				if (lastRunTimes.containsKey(runnable))
					lastRunTimes.remove(runnable);
			}
		} catch (Exception e) {
			Logger.logWarn("Exception", e.toString());
		}
	}

	@Override
	public void run() {
		try {
			if (intervals == null || intervals.size() <= 0)
				return;
			final long nowMillis = System.currentTimeMillis();
			for (final Runnable runnable : intervals.keySet()) {
				if (runnable == null)
					continue;
				final Long timeInterval = intervals.get(runnable);
				if (timeInterval == null)
					continue;
				final Long lastRunTime = lastRunTimes.get(runnable);
				if (lastRunTime == null
						|| nowMillis - lastRunTime > timeInterval) {
					// The time is recorded before running, so the interval is measured from each
					// run's start; an exception from a task ends this tick for the tasks not yet
					// visited.
					lastRunTimes.put(runnable, nowMillis);
					runnable.run();
				} else
					continue;
			}
		} catch (Exception e) {
			Log.w("", e.toString());
		}
	}
}
