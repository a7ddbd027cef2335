/*
 * Runs one HTTP download on its own thread and streams the body into a file in 8 KB chunks. Every
 * callback goes through post, which queues it on the main looper and drops it at run time once
 * stopped is set. That is why the caller hears nothing after stopDownload, even from callbacks
 * that were already queued. Progress is throttled by PROGRESS_INTERVAL, and one last report is
 * sent before onSuccess.
 */
package com.example.examda.module.down.service;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file download over HTTP on a worker thread. The callback hears onStart, onLoading(total,
 * done) about twice a second, then onSuccess(file) or onFailure(error, message), all on the main
 * thread; after stopDownload it hears nothing more.
 */
public class DownloadFile {
	/**
	 * Milliseconds between progress reports; with 500, at most about two reports a second.
	 */
	private static final long PROGRESS_INTERVAL = 500;

	/**
	 * Bound to the main looper, so the callback never runs on the worker thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because the caller's thread writes it while both the worker and the main thread
	 * read it.
	 */
	private volatile boolean stopped;
	private Thread worker;

	/** Starts loading url into the file targetPath; returns this download, to stop it later. */
	public DownloadFile startDownloadFileByUrl(final String url, final String targetPath,
			final AjaxCallBack<File> callback) {
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				download(url, targetPath, callback);
			}
		}, "DownloadFile");
		worker.start();
		return this;
	}

	/**
	 * Before startDownloadFileByUrl, worker is still null, so this only sets the flag.
	 */
	public void stopDownload() {
		stopped = true;
		if (worker != null) {
			worker.interrupt();
		}
	}

	private void download(String url, String targetPath, final AjaxCallBack<File> callback) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onStart();
			}
		});
		final File file = new File(targetPath);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			int code = connection.getResponseCode();
			// Any status of 300 or more becomes an IOException and so reaches onFailure.
			if (code >= 300) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			// -1 when the server sends no length; the reports then pass done as the total, so 4096
			// bytes read gives onLoading(4096, 4096).
			long length = connection.getContentLength();
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			long done = 0;
			// Starting at 0 makes the first chunk report at once, because now minus 0 is far above
			// 500.
			long lastReport = 0;
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int read;
				// The flag is checked before each read, so a stop takes effect after the read in
				// progress returns.
				while (!stopped && (read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					done += read;
					long now = System.currentTimeMillis();
					if (now - lastReport >= PROGRESS_INTERVAL) {
						lastReport = now;
						reportLoading(callback, length >= 0 ? length : done, done);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			// A stopped transfer ends here without onSuccess, and the partly written file stays on
			// disk.
			if (stopped) {
				return;
			}
			// Sent even when the last report was under 500 ms ago, so the final count always
			// reaches the callback.
			reportLoading(callback, length >= 0 ? length : done, done);
			post(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess(file);
				}
			});
		} catch (final IOException e) {
			// Errors raised after a stop are not reported.
			if (!stopped) {
				post(new Runnable() {
					@Override
					public void run() {
						callback.onFailure(e, e.getMessage());
					}
				});
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void reportLoading(final AjaxCallBack<File> callback, final long count, final long current) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onLoading(count, current);
			}
		});
	}

	/** Hands a callback to the main thread unless the download was stopped meanwhile. */
	private void post(final Runnable hook) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Checked again here on the main thread, which drops a callback queued before the
				// stop but run after it.
				if (!stopped) {
					hook.run();
				}
			}
		});
	}
}
