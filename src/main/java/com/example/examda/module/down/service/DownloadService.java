package com.example.examda.module.down.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.examda.db.OfflineDbHelper;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.down.entitys.DownloadMovieItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the queued course videos one after the other. The "servicetype" extra of each start
 * intent selects the action: 10 loads the stored queue, 3 starts the next waiting item, 7 stops
 * the current item once it is paused, 8 removes the items marked selected. A finished video moves
 * from the queue table into the offline tables that the cache screens read.
 */
public class DownloadService extends Service {
	/** The item being loaded, or null. */
	DownloadMovieItem current;
	/**
	 * Set and cleared together with current, so it is non-null exactly while an item is loading.
	 */
	private DownloadFile transfer;

	/** Queues the items as waiting, stores them and starts the service on them. */
	public static void startDownloads(Activity activity, List<DownloadMovieItem> items) {
		OfflineDbHelper db = OfflineDbHelper.getInstance(activity);
		for (DownloadMovieItem item : items) {
			item.setDownloadState(3);
			DownloadManager.getInstance().addItem(item);
			// When the insert reports false, the existing row is updated instead.
			if (!db.insertDownloadItem(item)) {
				db.updateDownloadItem(item);
			}
		}
		Intent intent = new Intent(activity, DownloadService.class);
		intent.putExtra("servicetype", 3);
		activity.startService(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The stored queue is loaded before the first command, so a start request already finds
		// earlier items.
		loadQueue();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing intent or extra gives -1, which does nothing.
		int type = intent == null ? -1 : intent.getIntExtra("servicetype", -1);
		switch (type) {
		case 10:
			loadQueue();
			break;
		case 3:
			startNext();
			break;
		case 7:
			// Acts only once the current item has left state 3, as after the adapter pauses all
			// items. Another item still in state 3 is then taken up.
			if (current != null && current.getDownloadState() != 3) {
				stopCurrent();
				startNext();
			}
			break;
		case 8:
			removeSelected();
			// If the running item was removed, the next item in state 3 starts.
			startNext();
			break;
		default:
			break;
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (current != null) {
			stopCurrent();
		}
		super.onDestroy();
	}

	/**
	 * Adds the stored items that are not queued yet. An item that was loading when the app ended
	 * comes back paused, so nothing restarts on its own.
	 */
	private void loadQueue() {
		List<DownloadMovieItem> stored = OfflineDbHelper.getInstance(this).getDownloadItems();
		for (DownloadMovieItem item : stored) {
			if (DownloadManager.getInstance().find(item.getString()) == null) {
				if (item.getDownloadState() == 3) {
					item.setDownloadState(4);
				}
				DownloadManager.getInstance().addItem(item);
			}
		}
	}

	/** Starts the first waiting item unless one is loading already. */
	private void startNext() {
		if (current != null) {
			// One download at a time; later requests wait until current is cleared.
			return;
		}
		for (DownloadMovieItem item : DownloadManager.getInstance().getDownloadList()) {
			if (item.getDownloadState() == 3) {
				begin(item);
				return;
			}
		}
	}

	private void begin(DownloadMovieItem item) {
		File dir = new File(UserSession.getInstance(this).getDownloadPath());
		// The target is the user's download directory plus the item key and ".mp4". It is stored
		// before loading starts.
		item.setOrderId(new File(dir, item.getString() + ".mp4").getAbsolutePath());
		OfflineDbHelper.getInstance(this).updateDownloadItem(item);
		// current is set before the transfer starts, so another start request meanwhile returns
		// early.
		current = item;
		transfer = new DownloadFile().startDownloadFileByUrl(item.getDownloadUrl(), item.getOrderId(),
				new MovieDownloadCallback(this, item));
	}

	private void stopCurrent() {
		// Needs transfer set; every caller checks current first.
		transfer.stopDownload();
		// Stores the item's state and progress as they are at the stop.
		OfflineDbHelper.getInstance(this).updateDownloadItem(current);
		current = null;
		transfer = null;
	}

	private void removeSelected() {
		OfflineDbHelper db = OfflineDbHelper.getInstance(this);
		List<DownloadMovieItem> queue = DownloadManager.getInstance().getDownloadList();
		// Loops over a copy because matching items are removed from the live queue.
		for (DownloadMovieItem item : new ArrayList<DownloadMovieItem>(queue)) {
			if (item.isSelected()) {
				if (item == current) {
					// The running item is stopped before its file is deleted.
					stopCurrent();
				}
				if (item.getOrderId() != null) {
					new File(item.getOrderId()).delete();
				}
				queue.remove(item);
				db.deleteDownloadItem(item);
			}
		}
	}

	/** Records the finished video as offline course and goes on with the queue. */
	final void onFinished(DownloadMovieItem item) {
		OfflineDbHelper db = OfflineDbHelper.getInstance(this);
		db.saveOfflineCourse(item.getCourseName(), item.getCourseId(), item.getChapterName(),
				item.getChapterId(), item.getMyClassId(), item.getMyClassName(), item.getTeacherId(),
				item.getTeacherName(), item.getYearTf(), item.getOrderId(), item.getExpireDate());
		db.deleteDownloadItem(item);
		// current is cleared before startNext, which would otherwise return at once.
		DownloadManager.getInstance().getDownloadList().remove(item);
		current = null;
		transfer = null;
		// Lets the offline course screens reload.
		AppManager.getInstance().sendMessageBroadcast(getApplicationContext(), 5);
		startNext();
	}

	final void onFailed(DownloadMovieItem item) {
		// startNext takes only state 3, so state 5 keeps a failing video from being retried in a
		// loop. The adapter offers a restart instead.
		item.setDownloadState(5);
		OfflineDbHelper.getInstance(this).updateDownloadItem(item);
		current = null;
		transfer = null;
		startNext();
	}
}
