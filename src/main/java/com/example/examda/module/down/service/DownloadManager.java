package com.example.examda.module.down.service;

import com.example.examda.module.down.entitys.DownloadMovieItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The download queue shared by the course screens, the download list and DownloadService. Used on
 * the main thread only.
 */
public class DownloadManager {
	private static DownloadManager instance;
	private final List<DownloadMovieItem> downloadList = new ArrayList<DownloadMovieItem>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public List<DownloadMovieItem> getDownloadList() {
		// This is the live list, not a copy; DownloadService removes items from it directly.
		return downloadList;
	}

	/** Adds the item, or puts it in place of the queued item with the same key. */
	public void addItem(DownloadMovieItem item) {
		for (int i = 0; i < downloadList.size(); i++) {
			// An item re-added with the same key replaces the old object in place and keeps its
			// queue position.
			if (downloadList.get(i).getString().equals(item.getString())) {
				downloadList.set(i, item);
				return;
			}
		}
		downloadList.add(item);
	}

	/** The queued item with the given key, or null. */
	public DownloadMovieItem find(String key) {
		for (DownloadMovieItem item : downloadList) {
			if (item.getString().equals(key)) {
				return item;
			}
		}
		return null;
	}
}
