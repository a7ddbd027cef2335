/*
 * Keeps one process-wide list of weak references to activities, in the order callers add them.
 * Every query or finish first prunes entries whose activity was collected or is finishing, so
 * callers only ever see live ones. Instance methods are synchronized on the instance, and
 * getInstance creates it lazily under the class lock.
 */
package com.bravoza.library.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, in the order they were created. Entries are weak, and finished or
 * collected activities drop out on their own.
 */
public class ActivityStack {

	private static ActivityStack instance;

	/**
	 * Weak references, so an entry here does not keep a closed activity in memory.
	 */
	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		// Pruning on add keeps dead entries from piling up even when nothing else is ever called.
		prune();
		activities.add(new WeakReference<Activity>(activity));
	}

	public void add(Activity activity) {
		addActivity(activity);
	}

	/** Whether an activity of this class is open (created and not finishing). */
	public synchronized boolean contains(Class<?> type) {
		prune();
		for (WeakReference<Activity> ref : activities) {
			// An exact class match: an activity whose class is a subclass of type does not count.
			if (ref.get().getClass() == type) {
				return true;
			}
		}
		return false;
	}

	public boolean hasActivity(Class<?> type) {
		return contains(type);
	}

	/** Finishes every open activity of this class. */
	public synchronized void finishActivity(Class<?> type) {
		prune();
		for (WeakReference<Activity> ref : activities) {
			if (ref.get().getClass() == type) {
				ref.get().finish();
			}
		}
		// Activities finished in the loop now report isFinishing, so this second prune drops them.
		prune();
	}

	/** Finishes every open activity. */
	public synchronized void finishAll() {
		prune();
		for (WeakReference<Activity> ref : activities) {
			ref.get().finish();
		}
		// Every entry was just finished, so the list is emptied outright.
		activities.clear();
	}

	private void prune() {
		for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext();) {
			Activity activity = it.next().get();
			if (activity == null || activity.isFinishing()) {
				it.remove();
			}
		}
	}
}
